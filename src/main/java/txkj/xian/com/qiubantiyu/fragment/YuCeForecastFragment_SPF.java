/*
 * Shows one match's win/draw/loss forecast, either locked behind a price in 红豆 or fully unlocked.
 * initViews reads the fragment arguments and calls loadForecast(false). The response is rendered
 * in one of three ways: a no-data state, a locked state with price and balance, or the unlocked
 * bars, arrows and tables. Tapping jieSuo goes to registration, login, an order-confirm page, or
 * straight to addOrder then payOrder. A successful payment or an EventBus login/purchase event
 * calls loadForecast(true) to redraw the page. The fields buyState, price, table02List and
 * selectedTab are shared between these network callbacks and the click and tab listeners.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.ChartActivity;
import txkj.xian.com.qiubantiyu.activity.ConfirmListActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.RechargeActivity;
import txkj.xian.com.qiubantiyu.activity.RegisterActivity;
import txkj.xian.com.qiubantiyu.adapter.Table01Adapter;
import txkj.xian.com.qiubantiyu.adapter.Table02Adapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.AddOrder;
import txkj.xian.com.qiubantiyu.bean.GetForecast_SPF;
import txkj.xian.com.qiubantiyu.bean.MyHongDou;
import txkj.xian.com.qiubantiyu.bean.PaySuccess;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.TabEntity;
import txkj.xian.com.qiubantiyu.bean.Table01;
import txkj.xian.com.qiubantiyu.bean.Table02;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.AlreadyBuy;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.AlreadyRegister;
import txkj.xian.com.qiubantiyu.event.PaySuccessUpdateYue;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.DisplayUtil;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;
import txkj.xian.com.qiubantiyu.widget.MyNestedScrollView;

/**
 * Layout comes from getLayoutId, views are bound by field annotations, and the hostActivity field
 * is used for contexts and window metrics.
 */
public class YuCeForecastFragment_SPF extends BaseFragment {

    private String forecastId;
    /**
     * Holds -1 until a forecast response is handled, so a tap on jieSuo before then falls into the
     * switch's default branch and shows the failure toast.
     */
    private int buyState = -1;//0表示暂无数据，1表示可购买解锁
    private String homeTeamName, awayTeamName;
    private String matchDate;

    @BindView(R.id.yinzhang)
    FrameLayout yinzhang;
    @BindView(R.id.suo)
    FrameLayout suo;
    @BindView(R.id.mohu)
    ImageView mohu;//模糊图
    @BindView(R.id.num01)
    TextView num01;
    @BindView(R.id.num02)
    TextView num02;
    @BindView(R.id.num03)
    TextView num03;
    @BindView(R.id.baifenbi_s)
    TextView baifenbi_s;
    @BindView(R.id.color_s)
    RoundLinearLayout color_s;
    @BindView(R.id.baifenbi_p)
    TextView baifenbi_p;
    @BindView(R.id.color_p)
    RoundLinearLayout color_p;
    @BindView(R.id.baifenbi_f)
    TextView baifenbi_f;
    @BindView(R.id.hongdou01)
    TextView hongdou01;
    @BindView(R.id.hongdou02)
    TextView hongdou02;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.shuju)
    LinearLayout shuju;
    @BindView(R.id.tishi01)
    TextView tishi01;
    @BindView(R.id.tishi02)
    TextView tishi02;
    @BindView(R.id.ll01)
    RoundLinearLayout ll01;
    @BindView(R.id.jieSuo)
    LinearLayout jieSuo;
    @BindView(R.id.tvSPF)
    TextView tvSPF;
    @BindView(R.id.ll02)
    RoundLinearLayout ll02;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.zhun00)
    ImageView zhun00;
    @BindView(R.id.zhun01)
    ImageView zhun01;
    @BindView(R.id.zhun02)
    ImageView zhun02;
    @BindView(R.id.cselect)
    ImageView cselect;
    @BindView(R.id.sselect)
    ImageView sselect;
    @BindView(R.id.tvBH)
    TextView tvBH;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.spf)
    LinearLayout spf;
    @BindView(R.id.rlSelect)
    RelativeLayout rlSelect;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.tableContent01)
    RecyclerView tableContent01;
    @BindView(R.id.tableContent02)
    RecyclerView tableContent02;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.loadData)
    LinearLayout loadData;
    @BindView(R.id.myScroll)
    MyNestedScrollView myScroll;
    @BindView(R.id.rootContent)
    LinearLayout rootContent;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.t9)
    LinearLayout t9;

    /**
     * Index of the current tab in tablayout; it indexes table02List both in the tab listener and
     * in the row click handler.
     */
    private int selectedTab = 0;
    /**
     * The list given to table02Adapter; it is cleared and refilled in place on tab switches, so
     * the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<List<Object>> table02Rows = new ArrayList<>();
    /**
     * One Table02 per ou.getResult() entry, rebuilt on every unlocked load; tabs and row clicks
     * read from it.
     */
    private List<Table02> table02List = new ArrayList<>();
    private Table02Adapter table02Adapter;
    /**
     * Unlock price from ou.getPrice(), shown in both hongdou labels and passed to
     * ConfirmListActivity as "price".
     */
    private int price;
    /**
     * Kept as a field so the two button listeners created in payOrder can dismiss the same dialog.
     */
    private NormalDialog dialog;

    /**
     * The keys "id", "date", "mname" and "dname" must match the ones initViews reads back;
     * matchDate must be a string DateUtils.parseDateTime can parse.
     */
    public static YuCeForecastFragment_SPF newInstance(String forecastId, String matchDate, String mname, String dname) {
        YuCeForecastFragment_SPF yuceForecast = new YuCeForecastFragment_SPF();
        Bundle bundle = new Bundle();
        bundle.putString("id", forecastId);
        bundle.putString("date", matchDate);
        bundle.putString("mname", mname);
        bundle.putString("dname", dname);
        yuceForecast.setArguments(bundle);
        return yuceForecast;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_forecast_spf;
    }

    /**
     * Arguments are read before loadForecast because the request URL and the later order calls use
     * forecastId.
     */
    @Override
    public void initViews() {
        //获取屏幕宽度，设置遮罩
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕尺寸
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取当前控件的布局对象
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mohu.getLayoutParams();
        // The blur image's height scales with screen width at a fixed ratio, e.g. a 1080 px wide
        // screen gives 1080 * 870 / 720 = 1305 px; multiplying before dividing keeps integer
        // precision.
        params.height = dm.widthPixels * 870 / 720;
        mohu.setLayoutParams(params);

        forecastId = getArguments().getString("id");
        matchDate = getArguments().getString("date");
        homeTeamName = getArguments().getString("mname");
        awayTeamName = getArguments().getString("dname");

        // The spinner stays up and the content stays hidden until the first response arrives, when
        // onSuccess or onError swaps them.
        loading.setVisibility(View.VISIBLE);
        rootContent.setVisibility(View.GONE);

        // Listeners are attached before the request starts. The tab listener only works once an
        // unlocked response has filled table02List and created table02Adapter.
        initListeners();

        // false marks the first load, which toggles loading/rootContent rather than the loadData
        // overlay used by reloads.
        loadForecast(false);
    }


    /**
     * Fetches the forecast and rebuilds the page from it. isUnlock is true when reloading after
     * purchase or login; then the loadData overlay is hidden on success instead of the initial
     * spinner.
     */
    private void loadForecast(boolean isUnlock) {
        // The request is tagged "getSpf" so onDestroy can cancel it; the token header is read at
        // call time, so a reload after login sends the new token.
        OkGo.<ResponseResult<GetForecast_SPF>>get("http://api.sportsforecast.example/api/Forecast/index/id/" + forecastId + File.separator + "type" + File.separator + "spf")
                .tag("getSpf")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<GetForecast_SPF>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<GetForecast_SPF>> response) {
                        ResponseResult<GetForecast_SPF> body = response.body();
                        int apiCode = body.getCode();
                        // Non-200 codes leave the screen as it was; only onError hides the
                        // spinners.
                        if (apiCode == 200) {
                            final GetForecast_SPF data = body.getData();
                            // Null checks guard views that may already be unbound if the response
                            // arrives after the view is gone.
                            if (!isUnlock) {
                                if (loading != null)
                                    loading.setVisibility(View.GONE);
                                if (rootContent != null)
                                    rootContent.setVisibility(View.VISIBLE);
                            }
                            // ou.getRates() picks the branch: null means no forecast yet,
                            // otherwise data.getIsview() decides between locked and unlocked.
                            final GetForecast_SPF.OuBean ou = data.getOu();
                            final GetForecast_SPF.OuBean.RatesBean rates = ou.getRates();
                            // No-data state: buyState becomes 0, so jieSuo clicks do nothing.
                            // Scrolling is disabled and only the lock panel with a grey title is
                            // shown.
                            if (rates == null) {
                                if (isUnlock) {
                                    if (loadData != null)
                                        loadData.setVisibility(View.GONE);
                                }
                                buyState = 0;
                                myScroll.setScrolls(false);
                                hongdou01.setText("暂无数据");
                                hongdou02.setVisibility(View.INVISIBLE);
                                bottom.setVisibility(View.VISIBLE);
                                spf.setVisibility(View.GONE);
                                rlSelect.setVisibility(View.GONE);
                                yinzhang.setVisibility(View.GONE);
                                content.setVisibility(View.GONE);
                                suo.setVisibility(View.VISIBLE);
                                hongdou01.setTextColor(getResources().getColor(R.color.black_9));
                                // The title depends on time to kickoff. 60*60*12*1000 = 43,200,000
                                // ms, which is 12 hours and fits in an int. E.g. a match 20 hours
                                // away gets "赛前12小时开放预测", while one 2 hours away or already
                                // started gets "暂无数据".
                                long matchStartTime = DateUtils.parseDateTime(matchDate);
                                long timeMillis = System.currentTimeMillis();
                                if (matchStartTime - timeMillis > 60 * 60 * 12 * 1000) {
                                    titleTxt.setText("赛前12小时开放预测");
                                } else {
                                    titleTxt.setText("暂无数据");
                                }
                                jieSuo.setBackgroundColor(getResources().getColor(R.color.ddd));
                                titleTxt.setTextColor(getResources().getColor(R.color.black_2));
                                tishi01.setVisibility(View.GONE);
                                tishi02.setVisibility(View.GONE);
                                shuju.setVisibility(View.GONE);
                            } else {
                                // isview values other than "no" and "ok" fall through both
                                // branches, leaving the page as the earlier steps set it.
                                String isView = data.getIsview();
                                // Locked state: the odds numbers are shown, but the bars, tables
                                // and rlSelect arrows stay hidden behind suo. buyState 1 lets
                                // jieSuo start a purchase.
                                if ("no".equals(isView)) { //未解锁
                                    if (isUnlock)
                                        loadData.setVisibility(View.GONE);
                                    myScroll.setScrolls(false);
                                    // The same price fills both labels; the text is the number
                                    // followed by 红豆, e.g. 20 gives "20红豆".
                                    price = ou.getPrice();
                                    hongdou01.setText(price + "红豆");
                                    hongdou02.setText(price + "红豆");
                                    buyState = 1;
                                    bottom.setVisibility(View.VISIBLE);
                                    num01.setText(rates.getOwin() + "");
                                    num02.setText(rates.getOdraw() + "");
                                    num03.setText(rates.getOlose() + "");
                                    rlSelect.setVisibility(View.GONE);
                                    yinzhang.setVisibility(View.GONE);
                                    content.setVisibility(View.GONE);
                                    suo.setVisibility(View.VISIBLE);
                                    // The tip line depends on two flags. If the user is not
                                    // registered, tishi01 shows the registration gift from
                                    // data.getGive(). If registered and logged in, tishi02 shows
                                    // the balance fetched below. If registered but not logged in,
                                    // both tips are hidden.
                                    boolean alreadyRegister = (boolean) SpUtils.getInstance().get("alreadyRegister", false);
                                    if (alreadyRegister) { //注册账号
                                        if (CommonDataManage.isLogin()) { //已经登录
                                            //获取余额
                                            shuju.setVisibility(View.VISIBLE);
                                            tishi01.setVisibility(View.GONE);
                                            tishi02.setVisibility(View.VISIBLE);
                                            // This balance request is untagged, so onDestroy does
                                            // not cancel it. On 200 it caches the value in
                                            // CommonDataManage and posts UpdateMyHongdou so other
                                            // screens can refresh.
                                            OkGo.<ResponseResult<MyHongDou>>get("http://api.sportsforecast.example/GetBean/getMybean")
                                                    .headers("Authorization", CommonDataManage.getToken())
                                                    .execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                                                        @Override
                                                        public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                                                            ResponseResult<MyHongDou> body = response.body();
                                                            int apiCode = body.getCode();
                                                            if (apiCode == 200) {
                                                                MyHongDou data = body.getData();
                                                                tishi02.setText("余额:" + data.getBean() + "红豆");
                                                                CommonDataManage.setHongdou(data.getBean());
                                                                EventBus.getDefault().post(new UpdateMyHongdou());
                                                            }
                                                        }
                                                    });
                                        } else {
                                            shuju.setVisibility(View.VISIBLE);
                                            tishi01.setVisibility(View.GONE);
                                            tishi02.setVisibility(View.GONE);
                                            titleTxt.setTextColor(getResources().getColor(R.color.white));
                                        }
                                    } else {
                                        tishi02.setVisibility(View.GONE);
                                        tishi01.setVisibility(View.VISIBLE);
                                        tishi01.setText("注册即送" + data.getGive() + "红豆");
                                    }
                                } else if ("ok".equals(isView)) {// 已经解锁
                                    myScroll.setScrolls(true);
                                    bottom.setVisibility(View.GONE);
                                    ll01.setVisibility(View.GONE);
                                    ll02.setVisibility(View.GONE);
                                    suo.setVisibility(View.GONE);
                                    content.setVisibility(View.VISIBLE);
                                    rlSelect.setVisibility(View.VISIBLE);
                                    if (isUnlock)
                                        loadData.setVisibility(View.GONE);
                                    num01.setText(rates.getOwin() + "");
                                    num02.setText(rates.getOdraw() + "");
                                    num03.setText(rates.getOlose() + "");
                                    baifenbi_s.setText(rates.getGwin() + "%");
                                    baifenbi_p.setText(rates.getGdraw() + "%");
                                    baifenbi_f.setText(rates.getGlose() + "%");
                                    //设置进度条的长度，每段至少占15%，不足部分从其他段扣除
                                    int gwin = rates.getGwin();
                                    // The raw g* percentages drive the labels and arrow margins;
                                    // the adjusted x and y below drive only the bar widths.
                                    int gdraw = rates.getGdraw();
                                    int glose = rates.getGlose();
                                    int x, y, z;
                                    // Win and draw are first raised to at least 15. A small loss
                                    // share then takes its shortfall from draw if draw stays at or
                                    // above 15, otherwise from win.
                                    if (gwin < 15) {
                                        x = 15;
                                    } else {
                                        x = gwin;
                                    }
                                    if (gdraw < 15) {
                                        y = 15;
                                    } else {
                                        y = gdraw;
                                    }
                                    // Example: gwin 60, gdraw 30, glose 10 gives x 60, y 30. The
                                    // loss shortfall is 5, and 30 - 5 = 25 ≥ 15, so y becomes 25.
                                    // The bars then cover 60% and 85% of the track, leaving 15%
                                    // for loss.
                                    if (glose < 15) {
                                        if (y - (15 - glose) >= 15) {
                                            y = y - (15 - glose);
                                        } else {
                                            if (y >= 15) {
                                                x = x - (15 - glose);
                                            } else {
                                                x = x - (15 - glose) - (15 - y);
                                                y = 15;
                                            }

                                        }
                                    }
                                    // color_p gets the cumulative width x + y, measured from the
                                    // track's start like color_s. With the numbers above it is 85
                                    // * dpToPx(258) / 100.
                                    FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) color_p.getLayoutParams();
                                    linearParams.width = (y + x) * DisplayUtil.dpToPx(258) / 100;
                                    color_p.setLayoutParams(linearParams);

                                    // color_s is drawn with width x alone, e.g. 60% of the 258 dp
                                    // track.
                                    FrameLayout.LayoutParams linearParams1 = (FrameLayout.LayoutParams) color_s.getLayoutParams();
                                    linearParams1.width = x * DisplayUtil.dpToPx(258) / 100;
                                    color_s.setLayoutParams(linearParams1);
                                    //设置箭头位置
                                    RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) sselect.getLayoutParams();
                                    // firstsel 1 places the sselect arrow at the middle of the
                                    // draw segment using raw percentages; 2 aligns it right. Other
                                    // values leave its params untouched. E.g. gwin 60, gdraw 25
                                    // gives 60 + 25/2 = 60 + 12 = 72% of the track, since the
                                    // division is integer.
                                    switch (rates.getFirstsel()) {
                                        case 1:
                                            linearParams2.setMargins(DisplayUtil.dpToPx(258) * (rates.getGwin() + rates.getGdraw() / 2) / 100, 0, 0, 0);
                                            sselect.setLayoutParams(linearParams2);
                                            break;
                                        case 2:
                                            linearParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.rlSelect);
                                            sselect.setLayoutParams(linearParams2);
                                            break;
                                    }
                                    RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) cselect.getLayoutParams();
                                    // secondsel places cselect the same way: 0 at the left, 1 at
                                    // the draw midpoint, 2 at the right, and 3 hides it.
                                    switch (rates.getSecondsel()) {
                                        case 0:
                                            linearParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.rlSelect);
                                            cselect.setLayoutParams(linearParams3);
                                            break;
                                        case 1:
                                            linearParams3.setMargins(DisplayUtil.dpToPx(258) * (rates.getGwin() + rates.getGdraw() / 2) / 100, 0, 0, 0);
                                            cselect.setLayoutParams(linearParams3);
                                            break;
                                        case 2:
                                            linearParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.rlSelect);
                                            cselect.setLayoutParams(linearParams3);
                                            break;
                                        case 3:
                                            cselect.setVisibility(View.GONE);
                                            break;
                                    }
                                    GetForecast_SPF.OuBean.TipsBean tips = ou.getTips();
                                    // Exactly one of zhun00/01/02 is shown for winorlose 0, 1 or
                                    // 2, and none for -1. Any other value keeps whatever
                                    // visibility the layout had.
                                    int winorlose = data.getWinorlose();
                                    switch (winorlose) {
                                        case -1:
                                            zhun00.setVisibility(View.GONE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                        case 0:
                                            zhun00.setVisibility(View.VISIBLE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            zhun01.setVisibility(View.VISIBLE);
                                            zhun00.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                        case 2:
                                            zhun02.setVisibility(View.VISIBLE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun00.setVisibility(View.GONE);
                                            break;
                                    }
                                    tvBH.setText(tips.getOdds());
                                    tvGZ.setText(tips.getConcern() + "%");
                                    // When present, seeq is read as three counts in win, draw,
                                    // loss order, e.g. [3, 1, 2] shows "3胜1平2负". A null or empty
                                    // list shows the waiting text instead.
                                    List<Integer> seeq = tips.getSeeq(); //胜平负数据
                                    if (seeq != null && seeq.size() > 0) {
                                        tvSPF.setText(seeq.get(0) + "胜" + seeq.get(1) + "平" + seeq.get(2) + "负");
                                    } else {
                                        tvSPF.setText("待开赛后数据更新..");
                                    }

                                    // Each result entry becomes a tab title, a Table01 row of its
                                    // three chance percentages, and a Table02 holding its rows and
                                    // total win/draw/loss lines.
                                    List<Table01> table01s = new ArrayList<>();
                                    List<GetForecast_SPF.OuBean.ResultBean> result = ou.getResult();
                                    String[] items = new String[result.size()];
                                    final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
                                    // table02List is cleared first so a reload does not append a
                                    // second copy of every entry.
                                    table02List.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        items[i] = result.get(i).getName();
                                        mTabEntities.add(new TabEntity(result.get(i).getName(), 0, 0));
                                        GetForecast_SPF.OuBean.ResultBean resultBean = result.get(i);
                                        String name = resultBean.getName();
                                        List<Integer> chance = resultBean.getChance();
                                        // chance is read by position 0, 1 and 2 and each value is
                                        // suffixed with "%", e.g. [45, 30, 25] gives "45%", "30%",
                                        // "25%".
                                        Table01 table01 = new Table01(name, chance.get(0) + "%", chance.get(1) + "%", chance.get(2) + "%");
                                        table01s.add(table01);

                                        Table02 table02 = new Table02();
                                        table02.setName(name);
                                        table02.setBid(resultBean.getBid());
                                        table02.setTotalWline(resultBean.getWline());
                                        table02.setTotalDline(resultBean.getDline());
                                        table02.setTotalLline(resultBean.getLline());
                                        table02.setList(resultBean.getMatch());
                                        table02List.add(table02);
                                    }

                                    // The 2-unit divider is also drawn after the last row because
                                    // setIncludeLastDivider is true.
                                    LinearLayoutManager layoutManager01 = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration decoration01 = new LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2)
                                            .setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true)
                                            .build();
                                    // Decorations are added on every unlocked load, each onto the
                                    // same RecyclerView.
                                    tableContent01.addItemDecoration(decoration01);
                                    setupRecyclerView(layoutManager01, tableContent01);


                                    tableContent01.setLayoutManager(layoutManager01);

                                    Table01Adapter adapter01 = new Table01Adapter(R.layout.table01, table01s);
                                    tableContent01.setAdapter(adapter01);

                                    // Tab titles come from mTabEntities in result order, and the
                                    // view starts on tab 0.
                                    tablayout.setTabData(mTabEntities);
                                    tablayout.setCurrentTab(0);

                                    LinearLayoutManager layoutManager02 = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration decoration02 = new LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2)
                                            .setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true)
                                            .build();
                                    tableContent02.addItemDecoration(decoration02);
                                    setupRecyclerView(layoutManager02, tableContent02);
                                    tableContent02.setLayoutManager(layoutManager02);
                                    // The second table starts from the entry at selectedTab, which
                                    // may be non-zero if the user had switched tabs before a
                                    // reload.
                                    List<List<Object>> list = table02List.get(selectedTab).getList();
                                    table02Rows.clear();
                                    table02Rows.addAll(list);
                                    // A new adapter is built over the shared table02Rows list, so
                                    // later tab switches that refill that list show up after
                                    // notifyDataSetChanged.
                                    table02Adapter = new Table02Adapter(R.layout.table02, table02Rows);
                                    tableContent02.setAdapter(table02Adapter);
                                    // A row tap opens ChartActivity with the selected tab's total
                                    // lines plus that row's own lines, all as double[] extras.
                                    table02Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            List<Double> totalWline = table02List.get(selectedTab).getTotalWline();
                                            List<Double> totalDline = table02List.get(selectedTab).getTotalDline();
                                            List<Double> totalLline = table02List.get(selectedTab).getTotalLline();
                                            // Elements 11, 12 and 13 of each row are cast to
                                            // List<Double>; these are the row's own win, draw and
                                            // loss lines.
                                            List<Double> win2 = (List<Double>) table02List.get(selectedTab).getList().get(position).get(11);
                                            List<Double> ping2 = (List<Double>) table02List.get(selectedTab).getList().get(position).get(12);
                                            List<Double> lose2 = (List<Double>) table02List.get(selectedTab).getList().get(position).get(13);

                                            // All three total arrays are sized from the total win
                                            // line's length, and the row arrays from that row's
                                            // win line length.
                                            double[] doublesWin = new double[totalWline.size()];
                                            double[] doublesPing = new double[totalWline.size()];
                                            double[] doublesLose = new double[totalWline.size()];

                                            double[] doublesWin2 = new double[win2.size()];
                                            double[] doublesPing2 = new double[win2.size()];
                                            double[] doublesLose2 = new double[win2.size()];

                                            for (int i = 0; i < totalWline.size(); i++) {
                                                doublesWin[i] = totalWline.get(i);
                                            }
                                            for (int i = 0, count = totalDline.size(); i < count; i++) {
                                                doublesPing[i] = totalDline.get(i);
                                            }
                                            for (int i = 0, count = totalLline.size(); i < count; i++) {
                                                doublesLose[i] = totalLline.get(i);
                                            }

                                            for (int i = 0, count = win2.size(); i < count; i++) {
                                                doublesWin2[i] = win2.get(i);
                                            }

                                            for (int i = 0, count = ping2.size(); i < count; i++) {
                                                doublesPing2[i] = ping2.get(i);
                                            }

                                            for (int i = 0, count = lose2.size(); i < count; i++) {
                                                doublesLose2[i] = lose2.get(i);
                                            }

                                            // Flag 0 is passed with the six arrays under the keys
                                            // "totalWin", "win2", "totalPing", "ping2",
                                            // "totalLose" and "lose2".
                                            Intent intent = new Intent(hostActivity, ChartActivity.class);
                                            intent.putExtra("flag", 0);
                                            intent.putExtra("totalWin", doublesWin);
                                            intent.putExtra("win2", doublesWin2);
                                            intent.putExtra("totalPing", doublesPing);
                                            intent.putExtra("ping2", doublesPing2);
                                            intent.putExtra("totalLose", doublesLose);
                                            intent.putExtra("lose2", doublesLose2);
                                            startActivity(intent);
                                        }
                                    });

                                }
                            }
                        }
                    }

                    // On failure both the first-load spinner and the reload overlay are hidden and
                    // a toast is shown; buyState keeps its previous value.
                    @Override
                    public void onError(Response<ResponseResult<GetForecast_SPF>> response) {
                        if (loading != null)
                            loading.setVisibility(View.GONE);
                        if (loadData != null)
                            loadData.setVisibility(View.GONE);
                        ToastUtil.show(hostActivity, "数据获取失败");
                    }
                });
    }

    /**
     * Called from initViews before the first request; it wires the tab switcher and the purchase
     * button.
     */
    @Override
    public void initListeners() {

        // Swaps the second table's rows to the chosen tab's matches by refilling the list the
        // adapter already holds.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                table02Rows.clear();

                List<List<Object>> list = table02List.get(selectedTab).getList();
                table02Rows.addAll(list);

                table02Adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Each tap is counted with MobclickAgent, then the path follows buyState as set by the
        // last forecast response.
        jieSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(hostActivity, "buy_hongdou_spf");
                switch (buyState) {
                    case 0:
                        break;
                    // State 1 checks in order: not registered goes to RegisterActivity; registered
                    // but logged out goes to LoginByPassActivity; logged in either orders at once
                    // or opens the confirm page.
                    case 1:
                        //判断是否注册
                        boolean alreadyRegister = (boolean) SpUtils.getInstance().get("alreadyRegister", false);
                        if (!alreadyRegister) { //没有注册过，直接前往注册页面
                            hostActivity.startActivity(new Intent(hostActivity, RegisterActivity.class));
                        } else {
                            //判断用户是否登录
                            if (CommonDataManage.isLogin()) {
                                //用户已经登录，判断是否需要弹出订单确认页面
                                boolean noConfirm = (boolean) SpUtils.getInstance().get("noConfirm", false);
                                // The stored "noConfirm" flag (default false) skips the confirm
                                // page and calls addOrder, which creates and then pays the order.
                                if (noConfirm) {// 免确认，直接下单
                                    addOrder();
                                } else {
                                    MobclickAgent.onEvent(hostActivity, "buy-spf-qr");
                                    //弹出订单确认页面
                                    Intent intent = new Intent(hostActivity, ConfirmListActivity.class);
                                    // The confirm page gets team names, price, the rule "spf" and
                                    // the forecast id so it can place the same order.
                                    intent.putExtra("team01", homeTeamName);
                                    intent.putExtra("team02", awayTeamName);
                                    intent.putExtra("price", price);
                                    intent.putExtra("type", "spf");
                                    intent.putExtra("id", forecastId);
                                    hostActivity.startActivity(intent);
                                }
                            } else {
                                //用户没有登录，跳转登录页面
                                hostActivity.startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                            }
                        }
                        break;
                    // Reached while buyState is still -1, i.e. before any forecast response has
                    // been handled.
                    default:
                        ToastUtil.show(hostActivity, "暂无预测结果，服务器获取数据失败！");
                        break;
                }
            }
        });
    }

    /**
     * 跳过确认页面，直接下单解锁
     */
    private void addOrder() {
        // Creates an order for this forecast under the rule "spf". Its order number is passed
        // straight to payOrder, so the two calls always run in this sequence.
        OkGo.<ResponseResult<AddOrder>>post("http://api.sportsforecast.example/Order/addOrder")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", forecastId)
                .params("rule", "spf")
                .execute(new JsonCallback<ResponseResult<AddOrder>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<AddOrder>> response) {
                        ResponseResult<AddOrder> body = response.body();
                        int apiCode = body.getCode();
                        // Codes 200 and 401 both continue to read the order number from data; any
                        // other code shows the server message and stops.
                        if (apiCode != 200 && apiCode != 401) {
                            ToastUtil.show(hostActivity, body.getMsg());
                        } else {
                            AddOrder data = body.getData();
                            String orderNo = data.getOrder_no();
                            payOrder(orderNo);
                        }
                    }
                });
    }

    /**
     * Pays an order from the 红豆 balance. 200 unlocks the page, 403 offers a recharge, and other
     * codes show the server message.
     */
    private void payOrder(String orderNo) {
        OkGo.<ResponseResult<PaySuccess>>post("http://api.sportsforecast.example/Orderpay/payment")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("order_no", orderNo)
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> body = response.body();
                        int apiCode = body.getCode();
                        // On success the new balance is cached and broadcast, and
                        // AlreadyBuy("spf") is posted for other listeners. The page then reloads
                        // through unlockForecast.
                        if (apiCode == 200) {
                            PaySuccess data = body.getData();
                            //通知更新我的页面的余额
                            int bean = data.getBean();
                            CommonDataManage.setHongdou(bean);
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            //解锁预测 刷新页面
                            EventBus.getDefault().post(new AlreadyBuy("spf"));
                            tishi02.setText("余额:" + bean + "红豆");
                            unlockForecast();
                        } else if (apiCode == 403) {//余额不足
                            // The dialog cannot be cancelled by back or outside taps, so the user
                            // must pick one of its two buttons.
                            dialog = new NormalDialog(hostActivity);
                            dialog.content("余额不足！")
                                    .style(1)
                                    .contentTextColor(getResources().getColor(R.color.black_6))
                                    .contentTextSize(16.0f)
                                    .title("温馨提示")
                                    .titleTextSize(18.0f)
                                    .titleTextColor(getResources().getColor(R.color.black_2))
                                    .btnText(new String[]{"取消", "充值"})
                                    .btnTextColor(new int[]{getResources().getColor(R.color.black_6), getResources().getColor(R.color.title_light)})
                                    .btnTextSize(new float[]{16.0f, 16.0f}).widthScale(0.75f).show();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // The listener order matches btnText: the first only closes, the
                            // second closes and opens RechargeActivity with fromWhere 2.
                            dialog.setOnBtnClickL(new OnBtnClickL[]{
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                            Intent intent = new Intent(hostActivity, RechargeActivity.class);
                                            intent.putExtra("fromWhere", 2);
                                            startActivity(intent);
                                        }
                                    }});
                        } else {
                            ToastUtil.show(hostActivity, body.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 购买成功后解锁预测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuo(AlreadyBuy event) {
        // Only purchases of type "spf" trigger a reload here; other types are ignored.
        String type = event.getType();
        if ("spf".equals(type)) {
            unlockForecast();
        }
    }

    /**
     * Hides the lock, purchase bar and old content, shows the loadData overlay, then calls
     * loadForecast(true), which hides the overlay when it succeeds.
     */
    private void unlockForecast() {
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        loadForecast(true);
    }

    /**
     * 登录成功，重新加载预测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyLogin alreadyLogin) {
        // After a login the forecast is reloaded the same way, since the isview answer and balance
        // can change with the new token.
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        loadForecast(true);
    }

    /**
     * After registration only the balance is refreshed. tishi01's gift text is replaced by
     * tishi02's balance, and the cached value is broadcast with UpdateMyHongdou.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyRegister alreadyRegister) {
        //刷新余额
        Logger.d("注册页面触发，刷新余额");
        OkGo.<ResponseResult<MyHongDou>>get("http://api.sportsforecast.example/GetBean/getMybean")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                        ResponseResult<MyHongDou> body = response.body();
                        int apiCode = body.getCode();
                        if (apiCode == 200) {
                            MyHongDou data = body.getData();
                            CommonDataManage.setHongdou(data.getBean());
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            tishi01.setVisibility(View.GONE);
                            tishi02.setVisibility(View.VISIBLE);
                            tishi02.setText("余额:" + data.getBean() + "红豆");
                        }
                    }
                });
    }

    /**
     * Auto-measure and disabled nested scrolling let each list size itself to its content, so
     * MyNestedScrollView scrolls the whole page. setHasFixedSize tells the RecyclerView that
     * adapter changes do not change its own size.
     */
    private void setupRecyclerView(LinearLayoutManager layoutManager, RecyclerView rv) {
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Only requests tagged "getSpf" are cancelled, which covers the forecast load; the balance
        // and order calls carry no tag.
        OkGo.getInstance().cancelTag("getSpf");
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateYE(PaySuccessUpdateYue event) {
        // Shows the balance cached in CommonDataManage; the null check covers an event arriving
        // when the bound view is gone.
        if (tishi02 != null) {
            int e = CommonDataManage.getHongdou();
            tishi02.setText("余额:" + e + "红豆");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Page analytics start when the fragment is shown and end when it is hidden, using the
        // same page name in both calls.
        if(hidden){
            MobclickAgent.onPageEnd("预测详情页-球半预测-胜平负");
        }else{
            MobclickAgent.onPageStart("预测详情页-球半预测-胜平负");
        }
    }
}
