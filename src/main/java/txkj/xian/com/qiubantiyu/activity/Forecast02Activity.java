/*
 * Shows one match's forecast page. initViews reads the match details from the launching Intent,
 * fills the header through updateMatchView and opens the analysis tab; onPostInit wires the
 * collect, share, back and tab-switch listeners that read those same fields. The four tab pages
 * are fragments created on first use and swapped inside flContent by hiding all and showing one.
 * Collected state is kept twice: as CollectBean rows in LitePal and as a comma-terminated id
 * string under "coll_ids" in SpUtils, and two icons with opposite visibility mirror it. Sharing
 * reads the "share_flag" value that initViews stored to build a query-string URL for ShareUtils.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zyyoona7.popup.EasyPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.CollectBean;
import txkj.xian.com.qiubantiyu.bean.LiveBean;
import txkj.xian.com.qiubantiyu.bean.TabEntity;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.costant.ShareContant;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.CancelColl;
import txkj.xian.com.qiubantiyu.event.ShowZheZhao;
import txkj.xian.com.qiubantiyu.fragment.YuCeDaXiaoQiuFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeFenXiFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeOuPeiFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeYaPanFragment;
import txkj.xian.com.qiubantiyu.utils.ShareUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Match fields are held as plain strings taken from the Intent; matchId must parse as an int for
 * the analysis tab and for both collect actions.
 */
public class  Forecast02Activity extends BaseActivity {

	/**
	 * Tab positions 0 to 3 follow the tabTitles order and map to the four show*Fragment methods in
	 * onTabSelect.
	 */
	@BindView(R.id.tabLayout)
	CommonTabLayout tabLayout;//tab切换

	@BindView(R.id.tvTitle)
	TextView tvTitle;//标题
	@BindView(R.id.ivBack)
	ImageView ivBack;//返回
	@BindView(R.id.time)
	TextView time;

	@BindView(R.id.name1)
	TextView name1;

	@BindView(R.id.name2)
	TextView name2;

	@BindView(R.id.lev01)
	TextView lev01;

	@BindView(R.id.lev02)
	TextView lev02;

	@BindView(R.id.bifen)
	LinearLayout bifen;

	@BindView(R.id.state)
	TextView state;

	@BindView(R.id.bifen01)
	TextView bifen01;

	@BindView(R.id.bifen02)
	TextView bifen02;
	@BindView(R.id.vs)
	ImageView vs;
	/**
	 * Overlay that showZheZhao switches between VISIBLE and GONE, so when hidden it takes no
	 * layout space.
	 */
	@BindView(R.id.zhezhao)
	View zhezhao;

	/**
	 * Runs on the main thread because it touches a view; isShow true shows the overlay and false
	 * removes it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void showZheZhao(ShowZheZhao showZheZhao){
		if (showZheZhao.isShow()){
			zhezhao.setVisibility(View.VISIBLE);
		}else {
			zhezhao.setVisibility(View.GONE);
		}
	}


	@BindView(R.id.logo01)
	ImageView logo01;
	@BindView(R.id.logo02)
	ImageView logo02;

	@BindView(R.id.llCollect)
	FrameLayout llCollect;
	/**
	 * collection_ok and collection_no are always set to opposite visibility, and the collect click
	 * reads only collection_ok to choose between adding and cancelling.
	 */
	@BindView(R.id.collection_ok)
	ImageView collection_ok;
	@BindView(R.id.collection_no)
	ImageView collection_no;
	@BindView(R.id.share)
	ImageView share;
	@BindView(R.id.root)
	LinearLayout root;
	/**
	 * Replaced by showSharePopup on every share click, so it always refers to the most recently
	 * built popup.
	 */
	private EasyPopup sharePopup;


	//数据源
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    /**
     * Order fixes the tab positions: 0 analysis, 1 European odds, 2 Asian handicap, 3 over/under.
     */
    private String[] tabTitles = {"分析", "欧赔", "亚盘" ,"大小球"};


    /**
     * Set from type in initViews: "spf" gives 0, "yp" 1, "dxq" 2, and an empty or null type gives
     * 0.
     */
    private int tabIndex;

	/**
	 * Each stays null until its tab is first shown; non-null means that fragment has already been
	 * added to flContent.
	 */
	private BaseFragment fenXiFragment, ouPeiFragment, yaPanFragment, daXiaoFragment;

	//传递给碎片使用的数据
	private String matchId,leagueId,type,date,homeName,awayName,homeLog,awayLog,rounds,leagueName,status;
	/**
	 * Score texts from the "jq" and "sq" extras, shown in the header and copied into the share
	 * URL.
	 */
	private String jqInfo;
	private String sqInfo;
	private LoadingDialog loadingDialog;
	/**
	 * Written as JSON into CollectBean.info when the match is collected; comes from the "liveBean"
	 * extra or is built from basicBean.
	 */
	private LiveBean liveBean;//收藏的javaBean实体类
	private TodayForecast.BasicBean basicBean;

	@Override
	public int getLayoutId() {
		return R.layout.activity_forecast4;
	}

	/**
	 * Skips super, so neither view nor fragment state is written to the bundle, and a re-created
	 * activity rebuilds its fragments from the Intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// 不保存页面状态
	}

	@Override
	public void initViews() {
		StatusBarUtil.setStatusBar(this);
		initTabs();

		Intent intent = getIntent();
		if (intent != null) {
			// Sets the icons from the "flag" extra, but the coll_ids check further down runs
			// afterwards and decides what is finally shown.
			boolean flag = intent.getBooleanExtra("flag", false);
			if (flag) {
				collection_no.setVisibility(View.GONE);
				collection_ok.setVisibility(View.VISIBLE);
			} else {
				collection_no.setVisibility(View.VISIBLE);
				collection_ok.setVisibility(View.GONE);
			}

			matchId = intent.getStringExtra("id");
			leagueId = intent.getStringExtra("lsid");
			type = intent.getStringExtra("type");
			date = intent.getStringExtra("date");
			homeName = intent.getStringExtra("mname");
			awayName = intent.getStringExtra("dname");
			homeLog = intent.getStringExtra("mlog");
			awayLog = intent.getStringExtra("dlog");
			rounds = intent.getStringExtra("rounds");
			leagueName = intent.getStringExtra("lsname");
			status = intent.getStringExtra("status");
			liveBean = (LiveBean) getIntent().getSerializableExtra("liveBean");
			basicBean = (TodayForecast.BasicBean) getIntent().getSerializableExtra("liveBean2");
			// Only when no LiveBean was passed, builds one from the forecast bean: goals go in the
			// order jq, bjq, sq, bsq and cards in the order mycard, mrcard, dycard, drcard, with
			// two empty strings and two nulls in the other slots.
			if (liveBean == null && basicBean != null){
				List<Integer> integerList = new ArrayList<>();
				integerList.add(basicBean.getJq());
				integerList.add(basicBean.getBjq());
				integerList.add(basicBean.getSq());
				integerList.add(basicBean.getBsq());
				List<Integer> cardList = new ArrayList<>();
				cardList.add(basicBean.getMycard());
				cardList.add(basicBean.getMrcard());
				cardList.add(basicBean.getDycard());
				cardList.add(basicBean.getDrcard());
				liveBean = new LiveBean(basicBean.getLsname(),basicBean.getColor(),basicBean.getLevel(),
						basicBean.getMname(),basicBean.getDname(),"","",basicBean.getId(),
						basicBean.getLsid(),basicBean.getRounds(),basicBean.getStatus(),basicBean.getMdate(),
						null,null,integerList,cardList,basicBean.getMlog(),basicBean.getDlog());
			}
			jqInfo = intent.getStringExtra("jq");
			sqInfo = intent.getStringExtra("sq");

			// Stored so buildShareUrl can read it back later; only its first character ends up in
			// the URL.
			SpUtils.getInstance().put("share_flag", type);
			// Both ranks are passed as 0, which updateMatchView treats as no rank, so the rank
			// labels keep their layout text.
			updateMatchView(date,
					homeName, awayName,
					homeLog, awayLog, rounds, leagueName,
					jqInfo, sqInfo, status, 0, 0);

			// Ids are stored like "12,345,", and the leading comma makes the test match whole ids
			// only: ",12,345," does not contain ",45," for id 45, but does contain ",345," for id
			// 345.
			String listString = (String) SpUtils.getInstance().get("coll_ids", "");
			// 收藏id以逗号结尾保存，按完整id匹配
			if (("," + listString).contains("," + matchId + ",")) {
				collection_no.setVisibility(View.GONE);
				collection_ok.setVisibility(View.VISIBLE);
			} else {
				collection_no.setVisibility(View.VISIBLE);
				collection_ok.setVisibility(View.GONE);
			}

		}

		// A non-empty type outside the three cases leaves tabIndex at its current value, which is
		// 0 on a fresh instance.
		if (!TextUtils.isEmpty(type)) {
			switch (type) {
				case "spf":
					tabIndex = 0;
					break;

				case "yp":
					tabIndex = 1;
					break;

				case "dxq":
					tabIndex = 2;
					break;
			}
		} else {
			tabIndex = 0;
		}
		// Always opens the analysis fragment, the one tab position 0 maps to.
		showFenXiFragment();
	}

	/**
	 * status must be non-null, because a switch on a null String throws NullPointerException.
	 */
	private void updateMatchView(String date,
								 String homeName, String awayName,
								 String homeLog, String awayLog, String rounds, String leagueName, String jqInfo,
								 String sqInfo,
								 String status, int homeRank, int awayRank) {
		tvTitle.setText(leagueName + " " + rounds);
		// Codes "1", "2", "3" and "4" show the score row and hide the vs image; "0", "6" and any
		// other code do the reverse.
		switch (status) {
			//未开赛
			case "0":
				state.setText("未开赛");
				bifen.setVisibility(View.GONE);
				vs.setVisibility(View.VISIBLE);
				break;

			//进行中
			case "1":
			case "3":
				state.setText("进行中");
				bifen.setVisibility(View.VISIBLE);
				vs.setVisibility(View.GONE);

				// Concatenating with "" turns a null score into the text "null" instead of
				// throwing.
				bifen01.setText("" + jqInfo);
				bifen02.setText("" + sqInfo);
				break;
			case "2":
				state.setText("中场休息");
				bifen.setVisibility(View.VISIBLE);
				vs.setVisibility(View.GONE);

				bifen01.setText("" + jqInfo);
				bifen02.setText("" + sqInfo);
				break;


			//已完场
			case "4":
				state.setText("已完场");
				bifen.setVisibility(View.VISIBLE);
				vs.setVisibility(View.GONE);

				bifen01.setText("" + jqInfo);
				bifen02.setText("" + sqInfo);

				break;
			//已改期
			case "6":
				state.setText("已改期");
				bifen.setVisibility(View.GONE);
				vs.setVisibility(View.VISIBLE);
				break;
			default:
				state.setText("待定");
				bifen.setVisibility(View.GONE);
				vs.setVisibility(View.VISIBLE);
				break;
		}

		// Keeps the characters at indexes 5 through 15, so a date shorter than 16 characters
		// throws StringIndexOutOfBoundsException.
		time.setText(date.substring(5,16));
		name1.setText(homeName);
		name2.setText(awayName);
		// Glide loads each logo asynchronously, with the request tied to this activity's
		// lifecycle.
		Glide.with(this).asBitmap().load(homeLog).into(logo01);
		Glide.with(this).asBitmap().load(awayLog).into(logo02);
		// Zero means no rank, so the label is left as it is.
		if (homeRank != 0) {
			lev01.setText("赛前排名：" + homeRank);
		}
		if (awayRank != 0) {
			lev01.setText("赛前排名：" + awayRank);
		}

	}


	private void initTabs() {
	    //给tab碎片赋值
        tabItems.add(new TabEntity(tabTitles[0], 0, 0));
        tabItems.add(new TabEntity(tabTitles[1], 0, 0));
        tabItems.add(new TabEntity(tabTitles[2], 0, 0));
		tabItems.add(new TabEntity(tabTitles[3], 0, 0));
        tabLayout.setTabData(tabItems);


	}

	/**
	 * 分析
	 */
	private void showFenXiFragment() {
		// The fragment is created and added in this transaction only on first use; later calls
		// just show it. Integer.parseInt makes matchId and leagueId required numeric strings,
		// otherwise NumberFormatException.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (fenXiFragment == null) {
			fenXiFragment = YuCeFenXiFragment.newInstance(Integer.parseInt(matchId), Integer.parseInt(leagueId), homeName, awayName);
			transaction.add(R.id.flContent, fenXiFragment);
		}

		// hideAllFragments commits its own transaction first, and committed transactions run in
		// order, so the hide runs before this show.
		hideAllFragments();
		transaction.show(fenXiFragment);
		transaction.commit();

	}

	/**
	 * 欧赔
	 */
	private void showOuPeiFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (ouPeiFragment == null) {
			// matchId + "" passes the id as a String; a null id becomes "null".
			ouPeiFragment = YuCeOuPeiFragment.newInstance(matchId+"");
			transaction.add(R.id.flContent, ouPeiFragment);
		}
		hideAllFragments();
		transaction.show(ouPeiFragment);
		transaction.commit();
	}

	/**
	 * 亚盘
	 */
	private void showYaPanFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (yaPanFragment == null) {
			yaPanFragment = YuCeYaPanFragment.newInstance(matchId+"");
			transaction.add(R.id.flContent, yaPanFragment);
		}
		hideAllFragments();
		transaction.show(yaPanFragment);
		transaction.commit();
	}


	/**
	 * 大小球
	 */
	private void showDaXiaoFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (daXiaoFragment == null) {
			daXiaoFragment = YuCeDaXiaoQiuFragment.newInstance(matchId+"");
			transaction.add(R.id.flContent, daXiaoFragment);
		}
		hideAllFragments();
		transaction.show(daXiaoFragment);
		transaction.commit();
	}

	/**
	 * Hides every fragment created so far, skipping null ones, in one transaction committed here.
	 */
	public void hideAllFragments() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (fenXiFragment != null) {
			transaction.hide(fenXiFragment);
		}

		if (ouPeiFragment != null) {
			transaction.hide(ouPeiFragment);
		}

		if (yaPanFragment != null) {
			transaction.hide(yaPanFragment);
		}

		if (daXiaoFragment != null) {
			transaction.hide(daXiaoFragment);
		}
		transaction.commit();
	}

	@Override
	protected void onPostInit() {

		llCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the collected icon is hidden the match is added, otherwise it is cancelled;
				// matchId must parse as an int.
				if (collection_ok.getVisibility() == View.GONE) {
					addCollect(Integer.parseInt(matchId),
							collection_no, collection_ok);
				} else {
					cancelCollect(Integer.parseInt(matchId),
							collection_no, collection_ok);
				}
			}
		});


		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Records the share click with Umeng analytics before building the popup.
				MobclickAgent.onEvent(Forecast02Activity.this, "yuceDetail_share");
				// The URL is built at click time, so it reflects the share_flag value stored at
				// that moment.
				showSharePopup(buildShareUrl());
				// showSharePopup has just replaced sharePopup, so this shows the new popup
				// anchored at the bottom of root.
				sharePopup.showAtLocation(root, Gravity.BOTTOM, 0, 0);
			}
		});


		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// Positions follow the tabTitles order; reselecting the current tab does nothing.
				switch (position) {
					case 0:
						showFenXiFragment();
						break;
					case 1:
						showOuPeiFragment();
						break;
					case 2:
						showYaPanFragment();
						break;
					case 3:
						showDaXiaoFragment();
						break;
				}

			}

			@Override
			public void onTabReselect(int position) {

			}
		});
	}


	/**
	 * shareUrl carries the share URL from buildShareUrl. Each button checks that its client is
	 * installed. The popup is dismissed only when sharing goes ahead; otherwise a toast is shown
	 * and the popup stays open.
	 */
	private void showSharePopup(final String shareUrl) {
		// Full-width popup as tall as its content, which dims root in gray at 0.4 while it is
		// open.
		sharePopup = EasyPopup.create()
				.setContentView(this, R.layout.myshare, ViewGroup.LayoutParams.MATCH_PARENT
						, ViewGroup.LayoutParams.WRAP_CONTENT)
				.setFocusAndOutsideEnable(false)
				.setBackgroundDimEnable(true)
				.setDimValue(0.4f)
				.setDimColor(Color.GRAY)
				.setDimView(root)
				.apply();

		LinearLayout wechatLayout = (LinearLayout) sharePopup.findViewById(R.id.wechat);
		LinearLayout wxCircleLayout = (LinearLayout) sharePopup.findViewById(R.id.wxcircle);
		LinearLayout qqLayout = (LinearLayout) sharePopup.findViewById(R.id.qq);
		LinearLayout weiboLayout = (LinearLayout) sharePopup.findViewById(R.id.weibo);
		TextView tvCancel = (TextView) sharePopup.findViewById(R.id.cancel);

		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
			}
		});

		wechatLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean wxIns = UMShareAPI.get(Forecast02Activity.this).isInstall(Forecast02Activity.this, SHARE_MEDIA.WEIXIN);
				if (!wxIns) {
					ToastUtil.show(Forecast02Activity.this, "您还未安装微信客户端");
				} else {
					sharePopup.dismiss();
					// All four buttons share the same title (FORECAST_TITLE plus "home vs away"),
					// description and share_yuce image; only the platform differs.
					ShareUtils.shareWeb(Forecast02Activity.this, shareUrl,
							ShareContant.FORECAST_TITLE + homeName + " vs " + awayName,
							ShareContant.FORECAST_DESC,
							"",
							R.drawable.share_yuce, SHARE_MEDIA.WEIXIN);

				}

			}
		});

		wxCircleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks the WEIXIN_CIRCLE platform but shows the same WeChat toast as the WEIXIN
				// button.
				boolean wxIns = UMShareAPI.get(Forecast02Activity.this).isInstall(Forecast02Activity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
				if (!wxIns) {
					ToastUtil.show(Forecast02Activity.this, "您还未安装微信客户端");
				} else {
					sharePopup.dismiss();
					ShareUtils.shareWeb(Forecast02Activity.this, shareUrl,
							ShareContant.FORECAST_TITLE + homeName + " vs " + awayName,
							ShareContant.FORECAST_DESC,
							"",
							R.drawable.share_yuce, SHARE_MEDIA.WEIXIN_CIRCLE);
				}
			}
		});

		qqLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean qqIns = UMShareAPI.get(Forecast02Activity.this).isInstall(Forecast02Activity.this, SHARE_MEDIA.QQ);
				if (!qqIns) {
					ToastUtil.show(Forecast02Activity.this, "您还未安装QQ客户端");
				} else {
					sharePopup.dismiss();
					ShareUtils.shareWeb(Forecast02Activity.this, shareUrl,
							ShareContant.FORECAST_TITLE + homeName + " vs " + awayName,
							ShareContant.FORECAST_DESC,
							"",
							R.drawable.share_yuce, SHARE_MEDIA.QQ);

				}

			}
		});

		weiboLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean weiboInstalled = UMShareAPI.get(Forecast02Activity.this).isInstall(Forecast02Activity.this, SHARE_MEDIA.SINA);
				if (!weiboInstalled) {
					ToastUtil.show(Forecast02Activity.this, "您还未安装微博客户端");
				} else {
					sharePopup.dismiss();
					ShareUtils.shareWeb(Forecast02Activity.this, shareUrl,
							ShareContant.FORECAST_TITLE + homeName + " vs " + awayName,
							ShareContant.FORECAST_DESC,
							"",
							R.drawable.share_yuce, SHARE_MEDIA.SINA);

				}

			}
		});

	}

	/**
	 * Reads share_flag with "s" as the default and keeps its first character as rl, so "yp" gives
	 * "y"; an empty stored value would make substring throw. Text values are URL-encoded, and mlog
	 * and dlog first drop their first seven characters.
	 */
	private String buildShareUrl() {
		String rl = (String) SpUtils.getInstance().get("share_flag", "s");
		Logger.i(rl);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("http://m.sportsapp.example/forecast.html?id=")
				.append(matchId)
				.append("&rl=")//赛事类型
				.append(rl.substring(0, 1))
				.append("&lname=")//联赛名
				.append(encodeParam(leagueName))
				.append("&rounds=")//轮次
				.append(encodeParam(rounds))
				.append("&date=")//日期
				.append(encodeParam(date))
				.append("&status=")//赛事状态
				.append(encodeParam(status))
				.append("&r1=")//主队名
				.append(encodeParam(homeName))
				.append("&r2=")//客队名
				.append(encodeParam(awayName))
				.append("&jq=")
				.append(encodeParam(jqInfo))
				.append("&sq=")
				.append(encodeParam(sqInfo))
				.append("&mlog=")//主队logo
				.append(encodeParam(homeLog.substring(7)))
				.append("&dlog=")//客队logo
				.append(encodeParam(awayLog.substring(7)))
				.append("&share=1");
		return stringBuilder.toString();
	}

	/**
	 * String.valueOf turns null into "null" before encoding, so a missing field appears as that
	 * text; if UTF-8 were unsupported, the raw value is returned unencoded.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}

	/**
	 * Deletes every CollectBean row whose collid matches, flips the icons, then removes the id
	 * from coll_ids.
	 */
	private void cancelCollect(int id, ImageView col_no, ImageView col_ok) {
		//取消收藏
		LitePal.deleteAll(CollectBean.class, "collid = ?", id + "");
		col_ok.setVisibility(View.GONE);
		col_no.setVisibility(View.VISIBLE);
		ToastUtil.show(Forecast02Activity.this, "已取消收藏");


		String listString = (String) SpUtils.getInstance().get("coll_ids", "");
		if (!TextUtils.isEmpty(listString)) {
			// Example with id 345: "12,345," becomes ",12,345,", then ",12,", then "12,"; only the
			// whole-id entry is removed, and an absent id leaves the string unchanged.
			String result = ("," + listString).replace("," + id + ",", ",").substring(1);
			SpUtils.getInstance().put("coll_ids", result);
		}

		// Posts CancelColl so other subscribers can refresh; addCollect posts the same event type.
		EventBus.getDefault().post(new CancelColl());
	}

	/**
	 * Saves a new CollectBean row holding liveBean as JSON; the click handler calls this only
	 * while the collected icon is hidden.
	 */
	private void addCollect(int id, ImageView col_no, ImageView col_ok) {
		CollectBean collectBean = new CollectBean();
		collectBean.setCollid(id);
		collectBean.setInfo(new Gson().toJson(liveBean));
		collectBean.save();
		col_ok.setVisibility(View.VISIBLE);
		col_no.setVisibility(View.GONE);
		ToastUtil.show(Forecast02Activity.this, "已收藏");


		String listString = (String) SpUtils.getInstance().get("coll_ids", "");

		// Appends the id with a trailing comma, so "12," plus 345 gives "12,345,", the format the
		// contains and replace checks expect.
		listString = listString + id + ",";

		SpUtils.getInstance().put("coll_ids", listString);
		EventBus.getDefault().post(new CancelColl());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the result to UMShareAPI so the Umeng share SDK receives callbacks from the
		// client apps it launched.
		super.onActivityResult(requestCode, resultCode, data);
		//友盟分享使用的
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onDestroy() {
		// Cancels pending OkGo requests tagged "getHead" before the activity is torn down.
		OkGo.getInstance().cancelTag("getHead");
		super.onDestroy();
	}
}
