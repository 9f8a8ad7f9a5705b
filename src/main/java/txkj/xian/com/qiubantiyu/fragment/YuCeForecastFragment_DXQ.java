/*
 * Loads one match's over/under forecast and shows it either as a locked panel with a price or as
 * the full analysis. newInstance packs the match id, time and team names into arguments, and
 * initViews reads them, shows the loading view and calls loadForecast(false). loadForecast picks
 * one of three display states from the response's rates and isview fields and records the choice
 * in unlockState, which the unlock click handler reads. A purchase runs through addOrder and
 * payOrder, then refreshAfterPurchase reloads with loadForecast(true). EventBus subscribers for
 * purchase, login, register and balance events either reload the forecast or refresh the balance
 * text.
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
import txkj.xian.com.qiubantiyu.adapter.Table02DXQAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.AddOrder;
import txkj.xian.com.qiubantiyu.bean.GetForecast_DXQ;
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

public class YuCeForecastFragment_DXQ extends BaseFragment {
    @BindView(R.id.baifenbi_f)
    TextView baifenbi_f;
    @BindView(R.id.baifenbi_s)
    TextView baifenbi_s;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.color_s)
    RoundLinearLayout color_s;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.head0)
    LinearLayout head0;
    @BindView(R.id.hongdou01)
    TextView hongdou01;
    @BindView(R.id.hongdou02)
    TextView hongdou02;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.info01)
    TextView info01;
    @BindView(R.id.jc)
    TextView jc;
    @BindView(R.id.jieSuo)
    LinearLayout jieSuo;
    @BindView(R.id.ll01)
    RoundLinearLayout ll01;
    @BindView(R.id.ll02)
    RoundLinearLayout ll02;
    @BindView(R.id.llJc)
    LinearLayout llJc;
    @BindView(R.id.loadData)
    LinearLayout loadData;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.mohu)
    ImageView mohu;
    @BindView(R.id.myScroll)
    MyNestedScrollView myScroll;
    @BindView(R.id.num01)
    TextView num01;
    @BindView(R.id.num02)
    TextView num02;
    @BindView(R.id.num03)
    TextView num03;
    @BindView(R.id.rlTable00)
    RelativeLayout rlTable00;
    @BindView(R.id.rootContent)
    LinearLayout rootContent;
    @BindView(R.id.shuju)
    LinearLayout shuju;
    @BindView(R.id.spf)
    LinearLayout spf;
    @BindView(R.id.suo)
    FrameLayout suo;
    @BindView(R.id.t9)
    LinearLayout t9;
    @BindView(R.id.tableContent00)
    RecyclerView tableContent00;
    @BindView(R.id.tableContent02)
    RecyclerView tableContent02;
    @BindView(R.id.tishi01)
    TextView tishi01;
    @BindView(R.id.tishi02)
    TextView tishi02;
    @BindView(R.id.tit01)
    TextView tit01;
    @BindView(R.id.tit02)
    TextView tit02;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.tv12)
    TextView tv12;
    @BindView(R.id.tv20)
    View tv20;
    @BindView(R.id.tvBH)
    TextView tvBH;
    @BindView(R.id.tvGZ)
    TextView tvGZ;
    @BindView(R.id.yinzhang)
    FrameLayout yinzhang;
    @BindView(R.id.zhun00)
    ImageView zhun00;
    @BindView(R.id.zhun01)
    ImageView zhun01;
    @BindView(R.id.zhun02)
    ImageView zhun02;
    @BindView(R.id.tvlie)
    TextView tvlie;
    /**
     * Filled from the fragment arguments in initViews; forecastId is used in the forecast request
     * path, as the order's rid parameter and as the id extra for the confirmation screen.
     */
    private String forecastId;
    private String matchDate;
    private String homeTeamName;
    private String awayTeamName;
    /**
     * Held in a field so the two button listeners created with it can dismiss it; a new dialog
     * replaces it on every 403 payment reply.
     */
    private NormalDialog dialog;
    /**
     * Set only in the locked branch of loadForecast, from dx.getPrice(); until such a response
     * arrives it stays 0, and that 0 would be passed to the confirmation screen.
     */
    private int price;

    /**
     * The bundle keys "id", "date", "mname" and "dname" must match the keys initViews reads back;
     * creating the fragment any other way leaves getArguments() null there.
     */
    public static YuCeForecastFragment_DXQ newInstance(String id, String time, String homeTeamName,String awayTeamName) {
        YuCeForecastFragment_DXQ yuCeForecastFragment_dxq = new YuCeForecastFragment_DXQ();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("date", time);
        bundle.putString("mname", homeTeamName);
        bundle.putString("dname", awayTeamName);
        yuCeForecastFragment_dxq.setArguments(bundle);
        return yuCeForecastFragment_dxq;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_forecast_dxq;
    }

    @Override
    public void initViews() {
        // Sizes the blurred placeholder image from the screen width at an 870:720 ratio;
        // multiplying before dividing keeps integer precision, e.g. a 1080 px wide screen gives
        // 1080*870/720 = 939600/720 = 1305 px.
        DisplayMetrics dm = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mohu.getLayoutParams();
        linearParams.height =  dm.widthPixels*870/720;
        mohu.setLayoutParams(linearParams);



        // The column titles are set here in code for the big-ball and small-ball sides and the
        // line column, so the layout's own texts are overwritten.
        tit01.setText("大球");
        tit02.setText("小球");
        tvlie.setText("大小");

        // All four values come from newInstance; matchDate must be a string
        // DateUtils.parseDateTime can read, because the no-rates branch compares it with the
        // current time.
        forecastId = getArguments().getString("id");
        matchDate = getArguments().getString("date");
        homeTeamName = getArguments().getString("mname");
        awayTeamName = getArguments().getString("dname");

        // The loading view stays up and the content stays hidden until the first code-200 reply;
        // onError hides the loading view but leaves rootContent gone.
        loading.setVisibility(View.VISIBLE);
        rootContent.setVisibility(View.GONE);
        initListeners();
        loadForecast(false);
    }

    /**
     * Records which panel the last successful load chose: -1 means no successful load yet, 0 means
     * the server returned no rates, 1 means the forecast is locked. The unlocked branch does not
     * change it, so the click handler keeps whatever value was set before.
     */
    private int unlockState = -1;

    /**
     * isRefresh separates the first load, which swaps the loading view for rootContent, from a
     * reload, where each branch instead hides the loadData spinner shown by refreshAfterPurchase.
     * The "getDxq" tag lets onDestroy cancel this request.
     */
    private void loadForecast(boolean isRefresh) {
        OkGo.<ResponseResult<GetForecast_DXQ>>get("http://api.app.example/api/Forecast/index/id/" + forecastId + File.separator + "type"
                + File.separator + "dxq")
                .tag("getDxq")
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<GetForecast_DXQ>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<GetForecast_DXQ>> response) {
                        ResponseResult<GetForecast_DXQ> body = response.body();
                        // Only code 200 changes the screen; any other code is ignored with no
                        // message and leaves the current views as they are.
                        if (body.getCode() == 200) {
                            GetForecast_DXQ data = body.getData();
                            if (!isRefresh) {//非刷新的网络请求，是第一次加载，需要隐藏加载中图标，显示数据的总父布局
                                if (loading != null) {
                                    loading.setVisibility(View.GONE);
                                }
                                if (rootContent != null) {
                                    rootContent.setVisibility(View.VISIBLE);
                                }
                            }
                            // dx is used without a null check, while a null rates object is a
                            // normal case that selects the no-data panel below.
                            GetForecast_DXQ.DxBean dx = data.getDx();
                            final GetForecast_DXQ.DxBean.RatesBean rates = dx.getRates();

                            if (rates == null) {// 返回null情况  -> 无解锁按钮
                                // Scrolling stays off whenever the forecast content is hidden and
                                // is turned on only in the unlocked branch.
                                myScroll.setScrolls(false);
                                unlockState = 0;
                                if (isRefresh)
                                    loadData.setVisibility(View.GONE);
                                bottom.setVisibility(View.VISIBLE);//显示底部布局

                                hongdou01.setText("暂无数据");
                                hongdou02.setVisibility(View.INVISIBLE);

                                spf.setVisibility(View.GONE);
                                yinzhang.setVisibility(View.GONE);//不显示印章
                                content.setVisibility(View.GONE);//锁着  -> 预测内容不显示

                                suo.setVisibility(View.VISIBLE);//显示锁
                                hongdou01.setTextColor(getResources().getColor(R.color.black_9));
                                //距离比赛超过12小时 --> 提示赛前12小时开放预测
                                if (DateUtils.parseDateTime(matchDate) - System.currentTimeMillis() > 12 * 60 * 60 * 1000) {
                                    titleTxt.setText("赛前12小时开放预测");
                                } else {
                                    titleTxt.setText("暂无数据");//否则 显示暂无结果
                                }
                                // The unlock area gets a grey background and dark title text, and
                                // no price or balance tips, which matches unlockState 0, where a
                                // click does nothing.
                                jieSuo.setBackgroundColor(getResources().getColor(R.color.ddd));
                                titleTxt.setTextColor(getResources().getColor(R.color.black_2));
                                tishi01.setVisibility(View.GONE);
                                tishi02.setVisibility(View.GONE);
                                shuju.setVisibility(View.GONE);
                            } else {//有字段情况
                                final String isview = data.getIsview();// isview --> no : 锁着，隐藏预测信息 , ok : 显示预测信息

                                if ("no".equals(isview)) {//显示这个字段有两种情况，1：未登录  2：已经登录但是没有购买过-》解锁布局显示并且显示价格
                                    unlockState = 1;
                                    //没有解锁  -> 隐藏预测数据，显示解锁模块
                                    myScroll.setScrolls(false);
                                    if (isRefresh)
                                        loadData.setVisibility(View.GONE);
                                    bottom.setVisibility(View.VISIBLE);//显示底部布局
                                    // The same price is shown on both price labels and is later
                                    // sent to ConfirmListActivity.
                                    price = dx.getPrice();
                                    hongdou01.setText(price + "红豆");
                                    hongdou02.setText(price + "红豆");
                                    // The odds numbers are shown even while locked; only the
                                    // content block with the analysis is hidden.
                                    num01.setText(rates.getObig() + "");
                                    num02.setText(rates.getPk() + "");
                                    num03.setText(rates.getOsmall() + "");
                                    yinzhang.setVisibility(View.GONE);//不显示印章
                                    content.setVisibility(View.GONE);//对预测数据内容布局进行隐藏
                                    suo.setVisibility(View.VISIBLE);//显示锁
                                    //显示解锁布局
                                    Boolean alreadyRegister = (Boolean) SpUtils.getInstance().get("alreadyRegister", false);//判断是否注册过
                                    // Three sub-cases follow. Registered and logged in fetches and
                                    // shows the balance. Registered but logged out only hides both
                                    // tips. Never registered shows the registration bonus from
                                    // data.getGive().
                                    if (alreadyRegister) {
                                        if (CommonDataManage.isLogin()) {//已经登录
                                            //获取当前用户红豆余额
                                            shuju.setVisibility(View.VISIBLE);

                                            tishi01.setVisibility(View.GONE);
                                            tishi02.setVisibility(View.VISIBLE);
                                            // The balance request has no tag, so onDestroy does
                                            // not cancel it; the null check on tishi02 guards the
                                            // text update, and the fetched value is also cached in
                                            // CommonDataManage and announced with UpdateMyHongdou
                                            // so other listeners can refresh.
                                            OkGo.<ResponseResult<MyHongDou>>get("http://api.app.example/GetBean/getMybean").headers("Authorization", CommonDataManage.getToken()).execute(new JsonCallback<ResponseResult<MyHongDou>>() {
                                                @Override
                                                public void onSuccess(Response<ResponseResult<MyHongDou>> response) {

                                                    ResponseResult<MyHongDou> body = response.body();
                                                    int code = body.getCode();
                                                    if (code == 200) {
                                                        MyHongDou data = body.getData();
                                                        //根据获取到的红豆余额更新余额显示
                                                        if (tishi02 != null) {
                                                            tishi02.setText("余额:" + data.getBean()+"红豆");
                                                        }
                                                        CommonDataManage.setHongdou(data.getBean());
                                                        EventBus.getDefault().post(new UpdateMyHongdou());
                                                    }
                                                }
                                            });
                                        } else {//未登录
                                            shuju.setVisibility(View.VISIBLE);

                                            tishi01.setVisibility(View.GONE);
                                            tishi02.setVisibility(View.GONE);
                                            // White title text is set only for the logged-out
                                            // case; the other two sub-cases leave the title colour
                                            // unchanged.
                                            titleTxt.setTextColor(getResources().getColor(R.color.white));
                                        }
                                    } else {
                                        tishi02.setVisibility(View.GONE);
                                        tishi01.setVisibility(View.VISIBLE);
                                        tishi01.setText("注册即送" + data.getGive() + "红豆");
                                    }

                                } else if ("ok".equals(isview)) {
                                    // data.getJc() is read without a null check; an empty or null
                                    // res hides the highlighted recommendation row.
                                    String res = data.getJc().getRes();//是否是精彩推荐
                                    if (TextUtils.isEmpty(res)) {
                                        llJc.setVisibility(View.GONE);
                                    } else {
                                        llJc.setVisibility(View.VISIBLE);
                                        jc.setText(res)
                                        ;
                                    }
                                    // Unlocked state: scrolling is enabled, the bottom bar, both
                                    // price blocks and the lock are hidden and the analysis
                                    // content is shown.
                                    myScroll.setScrolls(true);
                                    bottom.setVisibility(View.GONE);
                                    ll01.setVisibility(View.GONE);
                                    ll02.setVisibility(View.GONE);
                                    suo.setVisibility(View.GONE);
                                    content.setVisibility(View.VISIBLE);
                                    if (isRefresh)
                                        loadData.setVisibility(View.GONE);
                                    num01.setText(rates.getObig() + "");
                                    num02.setText(rates.getPk());
                                    num03.setText(rates.getOsmall() + "");
                                    // baifenbi_s shows the big-ball percentage gbig and baifenbi_f
                                    // shows the small-ball percentage gsmall.
                                    baifenbi_s.setText(rates.getGbig() + "%");
                                    baifenbi_f.setText(rates.getGsmall() + "%");
                                    int gbig = rates.getGbig();
                                    int gsmall = rates.getGsmall();
                                    // The coloured bar width starts at gbig, is raised to at least
                                    // 15, then loses 10 if gsmall is under 15. For example, 60/40
                                    // gives 60; 10/90 gives 15; 92/8 gives 82. The width is that
                                    // share of 258 dp, so at 3x density, where 258 dp is 774 px,
                                    // 82 gives 82*774/100 = 634 px after integer division.
                                    int bili_s = gbig;
                                    if (gbig < 15) {
                                        bili_s = 15;
                                    }
                                    if (gsmall < 15) {
                                        bili_s -= 10;
                                    }
                                    FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) color_s.getLayoutParams();
                                    params1.width = bili_s * DisplayUtil.dpToPx(258) / 100;
                                    color_s.setLayoutParams(params1);
                                    //精彩推荐的结果显示
                                    int winorlose = data.getWinorlose();
                                    // Maps the result code to one stamp image: -1 shows none, 0
                                    // shows zhun01, 1 shows zhun02 and 2 shows zhun00; any other
                                    // value leaves the three images as they were.
                                    switch (winorlose) {
                                        case -1://什么都不显示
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

                                    // tipsBean is read without a null check; concern is shown as a
                                    // percentage, and odds is shown as given.
                                    GetForecast_DXQ.DxBean.TipsBean tipsBean = dx.getTips();//数据分析开始
                                    tvBH.setText(tipsBean.getOdds());
                                    tvGZ.setText(tipsBean.getConcern() + "%");
                                    /*
                                        Table00显示开始
                                     */
                                    List<List<Object>> seeq = tipsBean.getSeeq();
                                    // Every load builds a new layout manager and divider
                                    // decoration for this table and calls addItemDecoration on the
                                    // same RecyclerView.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2)
                                            .setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true)
                                            .build();
                                    tableContent00.addItemDecoration(decoration);
                                    // configureRecyclerView sets options on the manager before it
                                    // is attached on the next line.
                                    configureRecyclerView(linearLayoutManager, tableContent00);
                                    tableContent00.setLayoutManager(linearLayoutManager);
                                    if (seeq != null && seeq.size() > 0) {
                                        info01.setVisibility(View.GONE);
                                        Table00YPAdapter table00YPAdapter = new Table00YPAdapter(R.layout.table00, seeq);
                                        tableContent00.setAdapter(table00YPAdapter);
                                    } else {
                                        //没有数据时显示一行占位
                                        info01.setVisibility(View.VISIBLE);
                                        List<Object> strings1 = new ArrayList<>();
                                        List<List<Object>> strings = new ArrayList<>();
                                        strings1.add("--");
                                        strings1.add("--");
                                        strings1.add("--");
                                        strings1.add("--");
                                        strings.add(strings1);
                                        Table00YPAdapter table00YPAdapter = new Table00YPAdapter(R.layout.table00, strings);
                                        tableContent00.setAdapter(table00YPAdapter);
                                    }
                                    /*
                                        Table00显示结束
                                     */
                                    /*
                                        预测结果开始
                                     */
                                    List<GetForecast_DXQ.DxBean.ResultBean> result = dx.getResult();
                                    // Only the first result entry is used; its chance list must
                                    // hold at least four values, shown in order as tv01, tv02,
                                    // tv11 and tv12.
                                    GetForecast_DXQ.DxBean.ResultBean userBean = result.get(0);//配置数据为服务器返回数据
                                    List<Integer> chance = userBean.getChance();
                                    tv01.setText(chance.get(0) + "%");
                                    tv02.setText(chance.get(1) + "%");
                                    tv11.setText(chance.get(2) + "%");
                                    tv12.setText(chance.get(3) + "%");
                                    /*
                                        预测结果结束
                                     */
                                    /*
                                        Table02开始
                                     */
                                    final List<Table02> list = new ArrayList<>();
                                    Table02 table02 = new Table02();
                                    table02.setTotalWline(userBean.getLine());
                                    table02.setList(userBean.getMatch());
                                    list.add(table02);
                                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
                                    LinearItemDecoration decoration1 = new LinearItemDecoration.Builder(hostActivity)
                                            .setSize(2)
                                            .setColorRes(R.color.black_8)
                                            .setIncludeLastDivider(true)
                                            .build();

                                    tableContent02.addItemDecoration(decoration1);
                                    configureRecyclerView(linearLayoutManager1, tableContent02);
                                    tableContent02.setLayoutManager(linearLayoutManager1);
                                    // Each adapter row is one entry of userBean.getMatch(), and
                                    // the click position indexes the same list.
                                    Table02DXQAdapter table02DXQAdapter = new Table02DXQAdapter(R.layout.table03, list.get(0).getList());
                                    tableContent02.setAdapter(table02DXQAdapter);
                                    table02DXQAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // On a row click, the full line series and the list at
                                            // index 11 of the clicked row are unboxed into double
                                            // arrays, because Intent extras take double[]. For
                                            // example, a line of [1.0, 2.5] becomes {1.0, 2.5}.
                                            // Both go to ChartActivity with flag 2, and the cell
                                            // at index 11 must hold a list of Doubles or the cast
                                            // fails.
                                            List<Double> totalWline = (List<Double>) list.get(0).getTotalWline();
                                            List<Double> win2 = (List<Double>) list.get(0).getList().get(position).get(11);
                                            double[] m = new double[totalWline.size()];
                                            double[] m1 = new double[win2.size()];
                                            for (int i = 0; i < totalWline.size(); i++) {
                                                m[i] = totalWline.get(i);
                                            }
                                            for (int i = 0; i < win2.size(); i++) {
                                                m1[i] = win2.get(i);
                                            }
                                            Intent intent = new Intent(hostActivity, ChartActivity.class);
                                            intent.putExtra("flag", 2);
                                            intent.putExtra("totalWin", m);
                                            intent.putExtra("win2", m1);
                                            startActivity(intent);
                                        }
                                    });

                                    /*
                                        Table02结束
                                     */
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<GetForecast_DXQ>> response) {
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
        // The analytics event is sent on every tap, before the state check, including when
        // unlockState is 0 and nothing else happens.
        jieSuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(hostActivity,"buy_hongdou_dxq");
                switch (unlockState) {
                    case -1:
                        ToastUtil.show(hostActivity, "暂无预测结果，服务器获取数据失败！");
                        break;
                    case 0:
                        break;
                    case 1://执行解锁操作->跳转到未注册或者未登录情况页面然后执行解锁操作
                        // Registration and login are read again at tap time rather than taken from
                        // the last load. Not registered opens RegisterActivity, and registered but
                        // logged out opens LoginByPassActivity. Logged in with the stored
                        // "noConfirm" flag set orders directly; otherwise ConfirmListActivity gets
                        // both team names, the price, type "dxq" and the forecast id.
                        Boolean alreadyRegister = (Boolean) SpUtils.getInstance().get("alreadyRegister", false);//判断是否注册过
                        if (alreadyRegister) {
                            if (CommonDataManage.isLogin()) {
                                MobclickAgent.onEvent(hostActivity,"buy-dxq-qr");
                                Boolean passConfirm = (Boolean) SpUtils.getInstance().get("noConfirm", false);
                                if (passConfirm) {
                                    addOrder();
                                } else {
                                    Intent intent = new Intent(hostActivity, ConfirmListActivity.class);
                                    intent.putExtra("team01", homeTeamName);
                                    intent.putExtra("team02", awayTeamName);
                                    intent.putExtra("price", price);
                                    intent.putExtra("type","dxq");
                                    intent.putExtra("id",forecastId);
                                    hostActivity.startActivity(intent);
                                }
                            } else {
                                hostActivity.startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                            }
                        } else {
                            hostActivity.startActivity(new Intent(hostActivity, RegisterActivity.class));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Creates an order for this forecast with rule "dxq". Replies with code 200 or 401 both take
     * order_no from the data and go straight to payOrder; any other code shows the server message.
     * No onError handler is overridden here.
     */
    private void addOrder() {
        OkGo.<ResponseResult<AddOrder>>post("http://api.app.example/Order/addOrder")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", forecastId)
                .params("rule", "dxq")
                .execute(new JsonCallback<ResponseResult<AddOrder>>() {

                    @Override
                    public void onSuccess(Response<ResponseResult<AddOrder>> response) {
                        ResponseResult<AddOrder> body = response.body();
                        int code = body.getCode();
                        if (code == 200 || code == 401) {
                            AddOrder data = body.getData();
                            String order_no = data.getOrder_no();
                            payOrder(order_no);
                        } else {
                            ToastUtil.show(hostActivity, body.getMsg());
                        }
                    }
                });
    }

    /**
     * Pays the given order. Code 200 caches the returned balance, posts UpdateMyHongdou and
     * AlreadyBuy("dxq"), updates the balance tip and reloads the forecast. Code 403 offers a
     * recharge, and any other code shows the server message.
     */
    private void payOrder(String orderNo) {
        OkGo.<ResponseResult<PaySuccess>>post("http://api.app.example/Orderpay/payment")
                .isMultipart(true)
                .headers("Authorization", CommonDataManage.getToken())
                .params("order_no", orderNo)
                .execute(new JsonCallback<ResponseResult<PaySuccess>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<PaySuccess>> response) {
                        ResponseResult<PaySuccess> body = response.body();
                        int code = body.getCode();
                        if (code == 200) {
                            PaySuccess data = body.getData();
                            int bean = data.getBean();
                            CommonDataManage.setHongdou(bean);
                            EventBus.getDefault().post(new UpdateMyHongdou());
                            EventBus.getDefault().post(new AlreadyBuy("dxq"));
                            tishi02.setText("余额:" + bean+"红豆");
                            refreshAfterPurchase();
                        } else if (code == 403) {//余额不足，去充值页面
                            dialog = new NormalDialog(hostActivity);
                            dialog.content("余额不足！")
                                    .style(1)
                                    .contentTextColor(getResources().getColor(R.color.black_6))
                                    .contentTextSize(16.0F)
                                    .title("温馨提示")
                                    .titleTextSize(18.0F)
                                    .titleTextColor(getResources().getColor(R.color.black_2))
                                    .btnText("取消", "充值")
                                    .btnTextColor(getResources().getColor(R.color.black_6),
                                            getResources().getColor(R.color.title_light))
                                    .btnTextSize(16f, 16f)
                                    .widthScale(0.75f)
                                    .show();
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                }
                            }, new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    dialog.dismiss();
                                    Intent intent = new Intent(hostActivity, RechargeActivity.class);
                                    intent.putExtra("fromWhere", 2);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtil.show(hostActivity, body.getMsg());
                        }
                    }

                    // Overridden with an empty body, so nothing runs when the payment request
                    // finishes.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Hides the bottom bar, the lock and the content and shows the loadData spinner, then reloads.
     * Each of the three branches in loadForecast, and onError, hides that spinner again when
     * isRefresh is true.
     */
    private void refreshAfterPurchase() {
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        loadForecast(true);
    }

    /**
     * Delivered on the main thread; only purchases of type "dxq" reload this fragment, and events
     * for other forecast types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuo(AlreadyBuy alreadyBuy) {
        if ("dxq".equals(alreadyBuy.getType()))
            refreshAfterPurchase();
    }

    /**
     * Runs the same steps as refreshAfterPurchase; the reload reads CommonDataManage.getToken()
     * when the request is built, so it uses the token current after login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyLogin alreadyLogin) {
        bottom.setVisibility(View.GONE);
        suo.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        loadData.setVisibility(View.VISIBLE);
        loadForecast(true);
    }

    /**
     * Unlike the login handler, this does not reload the forecast. It only fetches the balance,
     * caches and announces it, and swaps the registration-bonus tip for the balance tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jiesuoByDengLu(AlreadyRegister alreadyRegister) {
        OkGo.<ResponseResult<MyHongDou>>get("http://api.app.example/GetBean/getMybean")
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
                            tishi02.setText("余额:" + data.getBean()+"红豆");
                        }
                    }
                });
    }

    /**
     * Both tables sit inside MyNestedScrollView, so nested scrolling is turned off to let the
     * outer view scroll, and auto-measure lets each list size itself to its rows.
     */
    private void configureRecyclerView(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView) {
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroy() {
        // Only the tagged forecast request is cancelled; the balance, order and payment requests
        // carry no tag.
        OkGo.getInstance().cancelTag("getDxq");
        super.onDestroy();
    }
    /**
     * Shows the balance cached in CommonDataManage rather than fetching it again; the null check
     * skips the update when tishi02 is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateYE(PaySuccessUpdateYue updateYue) {
        if (tishi02 != null) {
            int bean = CommonDataManage.getHongdou();
            tishi02.setText("余额:" + bean + "红豆");
        }
    }

    /**
     * Both branches report the same page name to analytics through MobclickAgent.onPageEnd.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            MobclickAgent.onPageEnd("预测详情页-球半预测-大小球");
        } else {
            MobclickAgent.onPageEnd("预测详情页-球半预测-大小球");
        }
    }
}
