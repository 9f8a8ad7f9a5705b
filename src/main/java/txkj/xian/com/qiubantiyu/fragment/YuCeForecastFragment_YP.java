/*
 * Shows the Asian-handicap ("yp") forecast for one match and lets the user unlock it with 红豆 (the
 * in-app currency). newInstance puts the match id, kick-off time and team names into the
 * arguments, and initViews reads them back, shows the loading view, wires the unlock button and
 * makes the first loadForecast call. Each response sets unlockState: 0 when there are no rates, 1
 * when the forecast is open but locked. The jieSuo click handler reads that state to send the user
 * to registration, login, a confirmation screen, or straight to createOrder followed by payOrder.
 * A paid order, an AlreadyBuy event of type "yp" or an AlreadyLogin event all reload through
 * loadForecast(true), and several EventBus subscribers refresh the balance text in tishi02.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import txkj.xian.com.qiubantiyu.adapter.Table00YPAdapter;
import txkj.xian.com.qiubantiyu.adapter.Table02YPAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.AddOrder;
import txkj.xian.com.qiubantiyu.bean.GetForecast_YP;
import txkj.xian.com.qiubantiyu.bean.MyHongDou;
import txkj.xian.com.qiubantiyu.bean.PaySuccess;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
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

public class YuCeForecastFragment_YP extends BaseFragment {

    @BindView(R.id.t9)
    LinearLayout t9;
    @BindView(R.id.mohu)
    ImageView mohu;
    @BindView(R.id.hongdou01)
    TextView hongdou01;
    @BindView(R.id.hongdou02)
    TextView hongdou02;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.jieSuo)
    LinearLayout jieSuo;
    @BindView(R.id.shuju)
    LinearLayout shuju;
    @BindView(R.id.head0)
    LinearLayout head0;
    @BindView(R.id.zhun00)
    ImageView zhun00;
    @BindView(R.id.tvBH)
    TextView tvBH;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tit01)
    TextView tit01;
    @BindView(R.id.tit02)
    TextView tit02;
    @BindView(R.id.tvlie)
    TextView tvlie;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.num01)
    TextView num01;
    @BindView(R.id.baifenbi_s)
    TextView baifenbi_s;
    @BindView(R.id.zhun01)
    ImageView zhun01;
    @BindView(R.id.tv20)
    View tv20;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.num02)
    TextView num02;
    @BindView(R.id.zhun02)
    ImageView zhun02;
    @BindView(R.id.num03)
    TextView num03;
    @BindView(R.id.baifenbi_f)
    TextView baifenbi_f;
    @BindView(R.id.spf)
    LinearLayout spf;
    @BindView(R.id.info01)
    TextView info01;
    @BindView(R.id.tableContent00)
    RecyclerView tableContent00;
    @BindView(R.id.rlTable00)
    RelativeLayout rlTable00;
    @BindView(R.id.ll01)
    RoundLinearLayout ll01;
    @BindView(R.id.color_s)
    RoundLinearLayout color_s;
    @BindView(R.id.ll02)
    RoundLinearLayout ll02;
    @BindView(R.id.suo)
    FrameLayout suo;
    @BindView(R.id.tableContent02)
    RecyclerView tableContent02;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.tishi01)
    TextView tishi01;
    @BindView(R.id.tishi02)
    TextView tishi02;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.yinzhang)
    FrameLayout yinzhang;
    @BindView(R.id.loadData)
    LinearLayout loadData;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.rootContent)
    LinearLayout rootContent;
    @BindView(R.id.jc)
    TextView jc;
    @BindView(R.id.llJc)
    LinearLayout llJc;
    @BindView(R.id.myScroll)
    MyNestedScrollView myScroll;

    /**
     * Filled from the fragment arguments in initViews; matchId is used in the forecast URL and as
     * the order's rid, and the team names and price are passed to ConfirmListActivity.
     */
    private String matchId, matchDate, homeTeam, awayTeam;
    /**
     * Unlock price taken from the locked response; it stays 0 until a locked response arrives.
     */
    private int price;
    /**
     * Kept as a field so that the button listeners created in payOrder can dismiss the same
     * dialog.
     */
    private NormalDialog dialog;
    /**
     * Read only by the jieSuo click handler; -1 and any unknown value end in the "server failed"
     * toast, and 0 ignores the click.
     */
    private int unlockState = -1; //  是否解锁状态: -1, 未获取数据; 0, 失败或者暂无;   1，开放未解锁

    /**
     * The argument keys "id", "date", "mname" and "dname" must match the ones initViews reads,
     * because a recreated fragment gets its data only from these arguments.
     */
    public static YuCeForecastFragment_YP newInstance(String id, String matchTime, String homeTeam, String awayTeam) {
        YuCeForecastFragment_YP fragment = new YuCeForecastFragment_YP();
        Bundle args = new Bundle();
        args.putString("id" , id);
        args.putString("date", matchTime);
        args.putString("mname", homeTeam);
        args.putString("dname", awayTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_forecast_yp;
    }

    @Override
    public void initViews() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mohu.getLayoutParams();
        // Scales the blurred placeholder to a 720:870 width-to-height ratio of the screen width,
        // so on a 1080-pixel-wide screen the height is 870 * 1080 / 720 = 1305 pixels.
        layoutParams.height = 870 * displayMetrics.widthPixels / 720;
        mohu.setLayoutParams(layoutParams);
        tit01.setText("主赢");
        tit02.setText("客赢");
        tvlie.setText("输赢");
        // getArguments() is non-null only when the fragment was built through newInstance, so
        // creating it any other way fails here.
        matchId = getArguments().getString("id");
        matchDate = getArguments().getString("date");
        homeTeam = getArguments().getString("mname");
        awayTeam = getArguments().getString("dname");
        // The first load swaps loading for rootContent, while later reloads use loadData instead,
        // as chosen by the dataChange flag.
        loading.setVisibility(View.VISIBLE);
        rootContent.setVisibility(View.GONE);
        initListeners();
        loadForecast(false);
    }

    /**
     * dataChange is false only for the first load from initViews. When it is true, the full-page
     * loading view was already dismissed and the smaller loadData indicator is hidden inside
     * whichever branch applies.
     */
    private void loadForecast(boolean dataChange) {
        // File.separator is "/" on Android, so the path ends in /type/yp. The "getYp" tag lets
        // onDestroy cancel this request.
        OkGo.<ResponseResult<GetForecast_YP>> get("http://api.sportsapp.example/api/Forecast/index/id/" + matchId +
                File.separator + "type" +
                File.separator + "yp")
                .tag("getYp")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<GetForecast_YP>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<GetForecast_YP>> response) {
                        ResponseResult<GetForecast_YP> body = response.body();
                        // Any code other than 200 changes no views, so on a first load the loading
                        // view stays visible.
                        if (body.getCode() == 200) {
                            GetForecast_YP data = body.getData();
                            if (!dataChange) {
                                loading.setVisibility(View.GONE);
                                rootContent.setVisibility(View.VISIBLE);
                            }
                            GetForecast_YP.YaBean ya = data.getYa();
                            GetForecast_YP.YaBean.RatesBean rates = ya.getRates();
                            // A null rates object means no prediction exists yet. The page shows
                            // the locked panel in grey, and clicks on jieSuo are ignored through
                            // unlockState 0.
                            if (rates == null) {
                                unlockState = 0;
                                if (dataChange) {
                                    loadData.setVisibility(View.GONE);
                                }
                                myScroll.setScrolls(false);
                                bottom.setVisibility(View.VISIBLE);
                                hongdou01.setText("暂无数据");
                                hongdou02.setVisibility(View.INVISIBLE);
                                spf.setVisibility(View.GONE);
                                yinzhang.setVisibility(View.GONE);
                                content.setVisibility(View.GONE);
                                suo.setVisibility(View.VISIBLE);
                                hongdou01.setTextColor(getResources().getColor(R.color.black_9));
                                jieSuo.setBackgroundColor(getResources().getColor(R.color.black_9));
                                // 12 * 60 * 60 * 1000 is 43,200,000 ms. A match more than 12 hours
                                // away shows the "opens 12 hours before the match" title; a nearer
                                // or past match shows "no data".
                                if (DateUtils.parseDateTime(matchDate) - System.currentTimeMillis() > 12 * 60 * 60 * 1000) { //超过半天
                                    titleTxt.setText("赛前12小时开放预测");
                                } else {
                                    titleTxt.setText("暂无数据");
                                }
                                // This background colour replaces the black_9 one set a few lines
                                // earlier, so ddd is the colour that remains.
                                jieSuo.setBackgroundColor(getResources().getColor(R.color.ddd));
                                titleTxt.setTextColor(getResources().getColor(R.color.black_2));
                                tishi01.setVisibility(View.GONE);
                                tishi02.setVisibility(View.GONE);
                                shuju.setVisibility(View.GONE);
                            } else {
                                String isview = data.getIsview();
                                // Only "no" and "ok" are handled. Any other value leaves the
                                // panels as they were, apart from the loading swap above.
                                if ("no".equals(isview)) {
                                    //未解锁的时候, 显示的数据
                                    unlockState = 1;
                                    if (dataChange) {
                                        loadData.setVisibility(View.GONE);
                                    }
                                    myScroll.setScrolls(false);
                                    bottom.setVisibility(View.VISIBLE);
                                    // Stored so that the jieSuo handler can pass the same price to
                                    // ConfirmListActivity.
                                    price = ya.getPrice();
                                    hongdou01.setText(price + "红豆");
                                    hongdou02.setText(price + "红豆");
                                    num01.setText(rates.getOhome() + "");
                                    num02.setText(rates.getPk() + "");
                                    num03.setText(rates.getOguest() + "");
                                    yinzhang.setVisibility(View.GONE);
                                    content.setVisibility(View.GONE);
                                    suo.setVisibility(View.VISIBLE);
                                    // Same three-way split as the click handler: not registered
                                    // shows the sign-up bonus hint, registered but logged out
                                    // shows neither hint, and logged in fetches and shows the
                                    // balance.
                                    Boolean already = (Boolean) SpUtils.getInstance().get("alreadyRegister", false);
                                    if (already) {
                                        boolean login = CommonDataManage.isLogin();
                                        if (login) {
                                            shuju.setVisibility(View.VISIBLE);
                                            tishi01.setVisibility(View.GONE);
                                            tishi02.setVisibility(View.VISIBLE);
                                            // Fetches the current balance so that tishi02 shows
                                            // what the user can spend before unlocking.
                                            OkGo.<ResponseResult<MyHongDou>> get("http://api.sportsapp.example/GetBean/getMybean")
                                                    .headers("Authorization", CommonDataManage.getToken())
                                                    .execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                                                        @Override
                                                        public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                                                            ResponseResult<MyHongDou> body = response.body();
                                                            if (body.getCode() == 200) {
                                                                MyHongDou data = body.getData();
                                                                // The reply arrives asynchronously, so the view
                                                                // field is checked before it is written.
                                                                if (tishi02 != null) {
                                                                    tishi02.setText("余额:" + data.getBean() + "红豆");
                                                                }
                                                                // Caches the balance for updateYE and other readers,
                                                                // then posts UpdateMyHongdou so that other screens
                                                                // showing the balance can refresh.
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

                                } else if ("ok".equals(isview)) {
                                    //解锁的时候, 显示的数据
                                    // 解析竞彩的文字信息
                                    String jcStr = data.getJc().getRes();
                                    // A null or empty string hides the whole 竞彩 row rather than
                                    // showing an empty label.
                                    if (TextUtils.isEmpty(jcStr)) {
                                        llJc.setVisibility(View.GONE);
                                    } else {
                                        llJc.setVisibility(View.VISIBLE);
                                        jc.setText(jcStr);
                                    }
                                    // Scrolling is enabled only in the unlocked state; the other
                                    // branches turn it off so the lock overlay stays in place.
                                    myScroll.setScrolls(true);
                                    bottom.setVisibility(View.GONE);
                                    ll01.setVisibility(View.GONE);
                                    ll02.setVisibility(View.GONE);
                                    suo.setVisibility(View.GONE);
                                    content.setVisibility(View.VISIBLE);
                                    if (dataChange) {
                                        loadData.setVisibility(View.GONE);
                                    }
                                    num01.setText(rates.getOhome() + "");
                                    // getPk() is passed to setText directly here, while the locked
                                    // branch appends "" to it.
                                    num02.setText(rates.getPk());
                                    num03.setText(rates.getOguest() + "");
                                    baifenbi_s.setText(rates.getGhome() + "%");
                                    baifenbi_f.setText(rates.getGguest() + "%");

                                    // Sets the width of the home-side bar (color_s). ghome is
                                    // raised to at least 15, and when gguest is under 15 ghome is
                                    // lowered by 10. For ghome 92 and gguest 8, 82 * 258dp / 100
                                    // is about 211dp; for ghome 5 and gguest 95, the bar is 15% of
                                    // 258dp.
                                    int ghome = rates.getGhome();
                                    int gguest = rates.getGguest();
                                    if (ghome < 15) ghome = 15;
                                    if (gguest < 15) ghome = ghome - 10;
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) color_s.getLayoutParams();
                                    // The multiplication happens before the division by 100, so
                                    // the integer division drops only the final fraction.
                                    layoutParams.width = ghome * DisplayUtil.dpToPx(258.0f) / 100;
                                    color_s.setLayoutParams(layoutParams);
                                    // winorlose arrives as a string and is parsed here, so a
                                    // non-numeric value throws. 0 marks zhun01, 1 marks zhun02, 2
                                    // marks zhun00, -1 hides all three, and any other number
                                    // leaves the marks unchanged.
                                    switch (Integer.valueOf(data.getWinorlose())) {
                                        case -1:
                                            zhun00.setVisibility(View.GONE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                        case 0:
                                            zhun00.setVisibility(View.GONE);
                                            zhun01.setVisibility(View.VISIBLE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                        case 1:
                                            zhun00.setVisibility(View.GONE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.VISIBLE);
                                            break;
                                        case 2:
                                            zhun00.setVisibility(View.VISIBLE);
                                            zhun01.setVisibility(View.GONE);
                                            zhun02.setVisibility(View.GONE);
                                            break;
                                    }

                                    // 赔率和关注度
                                    GetForecast_YP.YaBean.TipsBean tips = ya.getTips();
                                    // Fills the odds and attention labels; concern is shown as a
                                    // percentage.
                                    tvBH.setText(tips.getOdds());
                                    tvGZ.setText(tips.getConcern() + "%");

                                    // recyclerView
                                    List<List<Object>> listTable00 = tips.getSeeq();
                                    // Each RecyclerView gets its own layout manager;
                                    // setupRecyclerView sets it up before it is attached on the
                                    // next line.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration itemDecoration = new
                                            LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2).setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true).build();
                                    tableContent00.addItemDecoration(itemDecoration);
                                    setupRecyclerView(linearLayoutManager, tableContent00);
                                    tableContent00.setLayoutManager(linearLayoutManager);
                                    // With no rows, info01 explains the empty table and a single
                                    // placeholder row of four "--" cells keeps the table layout in
                                    // place.
                                    if ((listTable00 != null) && (listTable00.size() > 0)) {
                                        info01.setVisibility(View.GONE);
                                        final Table00YPAdapter table00Adapter = new Table00YPAdapter(R.layout.table00, listTable00);
                                        tableContent00.setAdapter(table00Adapter);
                                    } else {
                                        info01.setVisibility(View.VISIBLE);
                                        List<Object> element = new ArrayList<>();
                                        List<List<Object>> temp = new ArrayList<>();
                                        element.add("--");
                                        element.add("--");
                                        element.add("--");
                                        element.add("--");
                                        temp.add(element);
                                        final Table00YPAdapter table00Adapter = new Table00YPAdapter(R.layout.table00, temp);
                                        tableContent00.setAdapter(table00Adapter);
                                    }

                                    // Only the first result entry is shown. Its chance list must
                                    // hold at least four values, with indexes 0 and 1 going to
                                    // tv01 and tv02, and 2 and 3 going to tv11 and tv12.
                                    GetForecast_YP.YaBean.ResultBean result = ya.getResult().get(0);
                                    List<Integer> doubles = result.getChance();
                                    tv01.setText(doubles.get(0) + "%");
                                    tv02.setText(doubles.get(1) + "%");
                                    tv11.setText(doubles.get(2) + "%");
                                    tv12.setText(doubles.get(3) + "%");

                                    // A single Table02 holds both the overall line and the
                                    // per-match rows, so the click listener can reach both through
                                    // list.get(0).
                                    final List<Table02> list = new ArrayList<>();
                                    Table02 table02 = new Table02();
                                    table02.setTotalWline(result.getLine());
                                    table02.setList(result.getMatch());
                                    list.add(table02);
                                    // 表2 recyclerView
                                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration itemDecoration2 = new
                                            LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2).setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true).build();
                                    tableContent02.addItemDecoration(itemDecoration2);
                                    setupRecyclerView(linearLayoutManager2, tableContent02);
                                    tableContent02.setLayoutManager(linearLayoutManager2);
                                    final Table02YPAdapter table02Adapter = new Table02YPAdapter(R.layout.table02, list.get(0).getList());
                                    tableContent02.setAdapter(table02Adapter);
                                    // Tapping a match row opens ChartActivity in mode 1, comparing
                                    // the overall line with that match's own line.
                                    table02Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // 打开折线图页面
                                            List<Double> totalWline = list.get(0).getTotalWline(); // 总的折线
                                            // Index 11 of each row is expected to be the per-match
                                            // list of numbers; the cast below assumes the parsed
                                            // JSON produced a List<Double>.
                                            Object every = list.get(0).getList().get(position).get(11); // 单场折线
                                            List<Double> lines = (List<Double>) every;
                                            // Intent extras take primitive arrays, so both lists
                                            // are copied element by element into double[].
                                            double[] totalWin = new double[totalWline.size()];
                                            double[] win2 = new double[lines.size()];
                                            for (int i = 0; i < totalWline.size(); i++) {
                                                totalWin[i] = totalWline.get(i);
                                            }
                                            for (int i = 0; i < lines.size(); i++) {
                                                win2[i] = lines.get(i);
                                            }
                                            Intent intent2 = new Intent(hostActivity, ChartActivity.class);
                                            intent2.putExtra("flag", 1);
                                            intent2.putExtra("totalWin", totalWin);
                                            intent2.putExtra("win2", win2);
                                            startActivity(intent2);

                                        }
                                    });
                                }
                            }
                        }
                    }

                    // Hides both loaders so that neither first loads nor reloads stay on a
                    // spinner, with null checks because the callback can fire after the views are
                    // gone, and then shows a "failed to get data" toast.
                    @Override
                    public void onError(Response<ResponseResult<GetForecast_YP>> response) {
                        if (loading != null)
                            loading.setVisibility(View.GONE);
                        if (loadData != null)
                            loadData.setVisibility(View.GONE);
                        ToastUtil.show(hostActivity, "数据获取失败");
                    }
                });
    }


    @Override
    public void initListeners() {
        // The analytics event fires on every click, before the state is checked, so it also counts
        // clicks that do nothing.
        jieSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(hostActivity, "buy_hongdou_yp"); //亚盘，点击购买，进入购买弹窗
                switch (unlockState) {
                    case 0: //暂无预测结果
                        break;
                    case 1: // 开放未解锁
                        // The order of checks is registration, then login, then purchase, so an
                        // unregistered user always goes to RegisterActivity first.
                        Boolean already = (Boolean) SpUtils.getInstance().get("alreadyRegister", false);
                        if (already) {
                            boolean login = CommonDataManage.isLogin();
                            if (login) {
                                MobclickAgent.onEvent(hostActivity, "buy-yp-qr");// 已登录，点击购买
                                // Once the user has chosen "don't ask again" (the noConfirm
                                // preference), the confirmation screen is skipped and the order is
                                // placed right away.
                                Boolean noConfirm = (Boolean) SpUtils.getInstance().get("noConfirm", false);
                                if (noConfirm) {
                                    //不再提示过，下一步就是立即购买了
                                    createOrder();
                                } else {
                                    //未解锁时，弹出购买弹窗
                                    Intent intent = new Intent(hostActivity, ConfirmListActivity.class);
                                    intent.putExtra("team01", homeTeam);
                                    intent.putExtra("team02", awayTeam);
                                    intent.putExtra("price", price);
                                    intent.putExtra("type", "yp");
                                    intent.putExtra("id", matchId);
                                    hostActivity.startActivity(intent);
                                }
                            } else {
                                hostActivity.startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                            }
                        } else {
                            hostActivity.startActivity(new Intent(hostActivity, RegisterActivity.class));
                        }
                        break;
                    // -1 means no forecast response has arrived yet. It falls through to default,
                    // so the click shows the "no forecast, server failed" toast.
                    case -1:
                        //解锁之前的状态
                    default:
                        ToastUtil.show(hostActivity, "暂无预测结果，服务器获取数据失败！");
                        break;
                }
            }
        });
    }

    /**
     * Creates an order for this match with rule "yp". Both 200 and 401 are treated as usable and
     * read order_no from the data before paying it immediately in payOrder; any other code shows
     * the server message.
     */
    private void createOrder() {
        OkGo.<ResponseResult<AddOrder>> post("http://api.sportsapp.example/Order/addOrder")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", matchId)
                .params("rule", "yp")
                .execute(new JsonCallback<ResponseResult<AddOrder>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<AddOrder>> response) {
                        ResponseResult<AddOrder> body = response.body();
                        int code = body.getCode();
                        if (code == 200 || code == 401) {
                            AddOrder data = body.getData();
                            String orderNumber = data.getOrder_no();
                            payOrder(orderNumber);
                        } else {
                            ToastUtil.show(hostActivity, body.getMsg());
                        }
                    }
                });
    }

    // 订单支付
    private void payOrder(String orderNumber) {
        OkGo.<ResponseResult<PaySuccess>> post("http://api.sportsapp.example/Orderpay/payment")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("order_no", orderNumber)
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> body = response.body();
                        // On success, the returned balance is cached, other screens are told to
                        // refresh their balance, and an AlreadyBuy("yp") event is posted for
                        // subscribers. The balance text is then updated and the forecast reloaded
                        // so that the unlocked view replaces the lock.
                        if (body.getCode() == 200) {
                            //更新数据
                            PaySuccess data = body.getData();
                            int bean = data.getBean();
                            CommonDataManage.setHongdou(bean);
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            EventBus.getDefault().post(new AlreadyBuy("yp"));
                            tishi02.setText("余额:" + bean + "红豆");
                            reloadAfterPurchase();
                        } else if (body.getCode() == 403) {
                            dialog = new NormalDialog(hostActivity);
                            dialog.content("余额不足！")
                                    .style(1)
                                    .contentTextColor(getResources().getColor(R.color.black_6))
                                    .contentTextSize(16.0f)
                                    .title("温馨提示")
                                    .titleTextSize(18.0f)
                                    .titleTextColor(getResources().getColor(R.color.black_2))
                                    .btnText(new String[]{"取消", "充值"})
                                    .btnTextColor(new int[]{
                                            getResources().getColor(R.color.black_6),
                                            getResources().getColor(R.color.title_light)
                                    })
                                    .btnTextSize(new float[]{16, 16})
                                    .widthScale(0.75f)
                                    .show();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            // The button listeners follow the order of btnText: index 0 only
                            // closes the dialog, and index 1 also opens RechargeActivity with
                            // fromWhere 2.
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
                                    }
                            });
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
     * Hides both the locked and unlocked panels and shows loadData before reloading with
     * dataChange true. Every successful branch of loadForecast then hides loadData, and onError
     * hides it too.
     */
    private void reloadAfterPurchase() {
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        //购买成功后，重新获取预测数据，之前加载状态
        loadForecast(true);
    }

    /**
     * AlreadyBuy also carries other forecast types, so only "yp" triggers a reload of this
     * fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuo(AlreadyBuy alreadyBuy) {
        if ("yp".equals(alreadyBuy.getType())) {
            reloadAfterPurchase();
        }
    }

    /**
     * 登陆成功，加载预测数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyLogin alreadyLogin) {
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        //重新获取预测数据，之前加载状态
        loadForecast(true);
    }

    /**
     * 注册成功，刷新红豆账户余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyRegister alreadyRegister) {
        OkGo.<ResponseResult<MyHongDou>> get("http://api.sportsapp.example/GetBean/getMybean")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<MyHongDou>> response) {
                        ResponseResult<MyHongDou> body = response.body();
                        int code = body.getCode();
                        if (code == 200) {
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
     * 设置控件基础信息
     */
    private void setupRecyclerView(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Only the forecast request carries the "getYp" tag, so only that request is cancelled
        // here before the fragment goes away.
        OkGo.getInstance().cancelTag("getYp");
        super.onDestroy();
    }

    /**
     * 更新我的余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateYE(PaySuccessUpdateYue paySuccessUpdateYue) {
        if (tishi02 != null) {
            int hongdou = CommonDataManage.getHongdou();
            tishi02.setText("余额:" + hongdou + "红豆");
        }
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            MobclickAgent.onPageEnd("预测详情页-球半预测-亚盘");
        } else {
            MobclickAgent.onPageEnd("预测详情页-球半预测-亚盘");
        }
    }
}
