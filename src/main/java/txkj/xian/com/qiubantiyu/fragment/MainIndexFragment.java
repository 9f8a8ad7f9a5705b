/*
 * Builds a home screen with a fixed row of shortcut items, a banner carousel, a horizontal
 * yesterday list, today's forecast list and a tabbed big-data list. The four remote sections each
 * load through their own OkGo GET, and each request carries a tag so that onDestroy can cancel it.
 * initViews sizes the title bar and banner and then starts every load. Pull-to-refresh runs those
 * loads again, and only the today request closes the refresh indicator. Today's rows share the
 * todayForecasts list with their adapter, and stored live scores and EventBus events patch or
 * reload them. Scrolling fades the title bar in over bannerScrollRange pixels.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tuyenmonkey.mkloader.MKLoader;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.BigDataActivity;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.activity.WebViewActivity;
import txkj.xian.com.qiubantiyu.adapter.BigDataTenMatchAdapter;
import txkj.xian.com.qiubantiyu.adapter.HomeTodayForecastAdapter2;
import txkj.xian.com.qiubantiyu.adapter.HomeTopItemsAdapter;
import txkj.xian.com.qiubantiyu.adapter.HomeWeekRateAdapter;
import txkj.xian.com.qiubantiyu.adapter.HomeYesterdayForecastAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.BigDataTenMatch;
import txkj.xian.com.qiubantiyu.bean.HomeBanner;
import txkj.xian.com.qiubantiyu.bean.HomeTopItemBean;
import txkj.xian.com.qiubantiyu.bean.JumpToTeam;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.bean.WebSocketBean;
import txkj.xian.com.qiubantiyu.bean.WeekData;
import txkj.xian.com.qiubantiyu.bean.YesterdayForecast;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.AlreadyBuy;
import txkj.xian.com.qiubantiyu.event.CollectionOrNot;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.UpdateCollectionStateById;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.GlideImageLoader;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class MainIndexFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {
    @BindView(R.id.recycleViewTop)
    RecyclerView recycleViewTop;//置顶item
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rvWeekData)
    RecyclerView rvWeekData;
    @BindView(R.id.rvYesterdayShow)
    RecyclerView rvYesterdayShow;
    @BindView(R.id.rvTodayForecast)
    ShimmerRecyclerView rvTodayForecast;
    @BindView(R.id.tvspf)
    TextView tvspf;
    @BindView(R.id.vspf)
    View vspf;
    @BindView(R.id.tabSPF)
    LinearLayout tabSPF;
    @BindView(R.id.tvyp)
    TextView tvyp;
    @BindView(R.id.vyp)
    View vyp;
    @BindView(R.id.tabYP)
    LinearLayout tabYP;
    @BindView(R.id.tvdxq)
    TextView tvdxq;
    @BindView(R.id.vdxq)
    View vdxq;
    @BindView(R.id.tabDXQ)
    LinearLayout tabDXQ;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.zuoriloading)
    LinearLayout zuoriloading;
    @BindView(R.id.more01)
    TextView more01;
    @BindView(R.id.more10)
    TextView more10;
    @BindView(R.id.ll_title_content)
    LinearLayout titleLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.loading_progress)
    MKLoader loading_progress;
    @BindView(R.id.top_title)
    LinearLayout top_title;
    @BindView(R.id.title01)
    TextView title01;
    @BindView(R.id.title02)
    TextView title02;
    @BindView(R.id.title03)
    TextView title03;
    @BindView(R.id.more02)
    TextView more02;
    /**
     * Static shortcut entries. They are filled once in initTopItems, and their count sets the
     * grid's span count.
     */
    private List<HomeTopItemBean> topItems = new ArrayList<>();//主页置顶item集合
    private List<WeekData.WinBean> weekWins = new ArrayList<>();
    /**
     * Rows of today's forecast. The list stays null until the first successful today response, so
     * the event handlers return early before then. The same list object is handed to
     * todayForecastAdapter, which means in-place edits followed by notifyDataSetChanged redraw the
     * rows.
     */
    private List<TodayForecast.BasicBean> todayForecasts;
    /**
     * currentTab is 0 for the 胜平负 tab, 1 for 亚盘 and 2 for 大小球, matching loadWeekData types "1",
     * "2" and "3". bannerScrollRange is 0 until onHiddenChanged measures it after a layout pass.
     */
    private int currentTab = 0, bannerScrollRange;//bannerScrollRange滚动范围
    /**
     * Jump links in the same order as the banner images, so the clicked banner position indexes
     * this list directly.
     */
    private List<String> bannerJumpUrls = new ArrayList<>();
    private int selectedPosition = -1;
    private HomeWeekRateAdapter weekRateAdapter;
    private HomeTodayForecastAdapter2 todayForecastAdapter;
    /**
     * Kept as a field so the collection event handlers can look up the on-screen view of a given
     * row position.
     */
    private LinearLayoutManager todayLayoutManager;
    /**
     * Holds only the most recent collection dialog. onDestroy dismisses this one.
     */
    private LoadingDialog loadingDialog;
    private BigDataTenMatchAdapter bigDataAdapter;
    private static final int pageSize = 10;
    /**
     * Backing list of the big-data adapter. It is cleared and refilled in place rather than
     * replaced, so the existing adapter keeps seeing the current rows.
     */
    private List<BigDataTenMatch.WinrateBean> winrateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_index;
    }

    /**
     * Returns a fragment with an empty argument bundle. Nothing is read from that bundle in the
     * code shown here.
     */
    public static MainIndexFragment newInstance() {
        MainIndexFragment fragment = new MainIndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        //加粗标题字体
        title01.getPaint().setFakeBoldText(true);
        title02.getPaint().setFakeBoldText(true);
        title03.getPaint().setFakeBoldText(true);
        // The title bar height becomes the title_size dimension plus the status bar height. The
        // same status bar height goes in as top padding, so the title content sits below the
        // status bar while the background extends under it.
        LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) top_title.getLayoutParams();
        int height = StatusBarUtil.getStatusBarHeight(hostActivity);
        titleLp.height = (int) (getResources().getDimension(R.dimen.title_size)) + height;
        top_title.setLayoutParams(titleLp);
        top_title.setPadding(0, height, 0, 0);
        //轮播比例强制设置宽高比例
        DisplayMetrics dm = new DisplayMetrics();
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        lp.height = dm.widthPixels * 326 / 720;
        banner.setLayoutParams(lp);
        //昨日看点局部加载
        zuoriloading.setVisibility(View.VISIBLE);
        //昨日看点
        initYesterdayList();
        //加载轮播
        loadBanner(false);
        //置顶相关条目
        initTopItems();
        //今日核心预测
        initTodayForecastList();
        //赛事大数据
        initWeekDataList();
        // The three tab clicks, the scroll callback and the three "more" links all go to this
        // fragment's onClick and onScrollChange.
        tabSPF.setOnClickListener(this);
        tabYP.setOnClickListener(this);
        tabDXQ.setOnClickListener(this);
        scrollView.setOnScrollChangeListener(this);
        more01.setOnClickListener(this);
        more10.setOnClickListener(this);
        more02.setOnClickListener(this);
        initRefreshLayout();
    }


    /**
     * 加载轮播图，参数判断是否是刷新
     */
    private void loadBanner(boolean isFresh) {
        // Expects code 200 before touching the data. Any other code is ignored without a message.
        // With isFresh false, the links are appended and the banner is configured for the first
        // time. With isFresh true, the old links are cleared first and only the banner images are
        // swapped, which keeps the links and images aligned by index.
        OkGo.<ResponseResult<HomeBanner>>get("http://api.forecast.example/Immag/getcarousel/2")
                .tag("banner")
                .execute(new JsonCallback<ResponseResult<HomeBanner>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<HomeBanner>> response) {
                        ResponseResult<HomeBanner> backResult = response.body();
                        int code = backResult.getCode();
                        if (code == 200) {
                            if (isFresh)
                                bannerJumpUrls.clear();
                            List<HomeBanner.BannerBean> backUrls = backResult.getData().getBanner();
                            List<String> urls = new ArrayList<>();
                            for (HomeBanner.BannerBean banner : backUrls) {
                                urls.add(banner.getImgUrl());
                                bannerJumpUrls.add(banner.getJumpUrl());
                            }
                            if (!isFresh) {//第一次加载
                                Logger.i("第一次加载......");
                                initBanner(urls);
                            } else {//刷新只是更新数据
                                Logger.i("下拉刷新......");
                                // The view may already be unbound when a late response arrives, so
                                // the banner is checked before update.
                                if (banner != null) {
                                    banner.update(urls);
                                }
                            }
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        // Refresh reloads every remote section and resets the big-data list to the first tab.
        // finishRefresh is only called from the today request's onFinish, so that request decides
        // when the spinner stops.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadBanner(true);
                loadTodayForecast();
                loadYesterdayForecast();
                selectSpfTabAndReload();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Umeng page timing is started when the fragment becomes visible and ended when it is
            // hidden.
            MobclickAgent.onPageStart("球半首页");
            // bannerScrollRange needs real heights, so it is read after the next layout pass. The
            // listener removes itself on its first call, which makes this a one-shot measurement
            // each time the fragment is shown. For example, a 489-pixel banner with a 150-pixel
            // title bar gives a range of 339.
            banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bannerScrollRange = banner.getHeight() - titleLayout.getHeight();
                }
            });
        } else {
            MobclickAgent.onPageEnd("球半首页");
        }
    }

    /**
     * 赛事大数据，type 1胜平负，2亚盘，3大小球
     */
    private void initWeekDataList() {
        // Fixed size and disabled nested scrolling let the outer NestedScrollView scroll the whole
        // page, while this list lays out all its rows.
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity, LinearLayout.VERTICAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_ten_height)
                .setColorRes(R.color.transparent)
                .setIncludeLastDivider(false)
                .build();
        rvWeekData.addItemDecoration(decoration);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        rvWeekData.setLayoutManager(llm);
        rvWeekData.setHasFixedSize(true);
        rvWeekData.setNestedScrollingEnabled(false);
        // The first load uses type "1", matching currentTab 0, and creates the adapter.
        loadWeekData("1", true);
    }

    /**
     * isFirstLoad true appends to winrateList and creates a new adapter. false clears and refills
     * the same list, then either notifies the existing adapter or creates one if none exists yet.
     * A null or empty winrate list returns early, so the previously shown rows remain. A non-200
     * code shows the server message.
     */
    private void loadWeekData(final String type, final boolean isFirstLoad) {
        OkGo.<ResponseResult<BigDataTenMatch>>get("http://api.forecast.example/BigData/getdsj/type/" + type)
                .tag("week")
                .execute(new JsonCallback<ResponseResult<BigDataTenMatch>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<BigDataTenMatch>> response) {
                        ResponseResult<BigDataTenMatch> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            BigDataTenMatch bigDataTenMatch = result.getData();
                            if (isFirstLoad) {
                                List<BigDataTenMatch.WinrateBean> winrate = bigDataTenMatch.getWinrate();
                                if (winrate == null || winrate.size() == 0) return;
                                winrateList.addAll(winrate);
                                bigDataAdapter = new BigDataTenMatchAdapter(R.layout.bigdata_ten_item, winrateList);
                                rvWeekData.setAdapter(bigDataAdapter);
                            } else {
                                List<BigDataTenMatch.WinrateBean> winrate = bigDataTenMatch.getWinrate();
                                if (winrate == null || winrate.size() == 0) return;
                                //非第一次加载需先清空再加载
                                winrateList.clear();
                                winrateList.addAll(winrate);
                                if (bigDataAdapter != null) {
                                    bigDataAdapter.notifyDataSetChanged();
                                } else {
                                    bigDataAdapter = new BigDataTenMatchAdapter(R.layout.bigdata_ten_item, winrateList);
                                    rvWeekData.setAdapter(bigDataAdapter);
                                }
                            }
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    // onFinish, not onSuccess, hides the spinner and re-enables the other two
                    // tabs, so the tabs that onClick disabled are unlocked even when the request
                    // fails. For type "1" it also reapplies the selected style, which the first
                    // load needs because no click set that style. For "2" and "3", the click had
                    // already styled the tab.
                    @Override
                    public void onFinish() {
                        if (loading_progress != null) {
                            loading_progress.setVisibility(View.GONE);
                        }
                        switch (type) {
                            case "1":
                                currentTab = 0;
                                tvspf.setTextColor(getResources().getColor(R.color.title));
                                vspf.setVisibility(View.VISIBLE);
                                tabYP.setEnabled(true);
                                tabDXQ.setEnabled(true);
                                break;
                            case "2":
                                currentTab = 1;
                                tabSPF.setEnabled(true);
                                tabDXQ.setEnabled(true);
                                break;
                            case "3":
                                currentTab = 2;
                                tabYP.setEnabled(true);
                                tabSPF.setEnabled(true);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * 昨日看点
     */
    private void initYesterdayList() {
        // The yesterday list scrolls horizontally with a 30-pixel transparent gap between items
        // and no gap after the last item.
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity, LinearLayout.HORIZONTAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity)
                .setSize(30)
                .setColorRes(R.color.transparent)
                .setIncludeLastDivider(false)
                .build();
        rvYesterdayShow.addItemDecoration(decoration);
        llm.setSmoothScrollbarEnabled(true);
        llm.setAutoMeasureEnabled(true);
        rvYesterdayShow.setLayoutManager(llm);
        rvYesterdayShow.setHasFixedSize(true);
        rvYesterdayShow.setNestedScrollingEnabled(false);
        loadYesterdayForecast();
    }

    private void loadYesterdayForecast() {
        // Every successful response builds a new adapter and hides the partial loader. A non-200
        // code leaves the loader visible and shows the server message.
        OkGo.<ResponseResult<YesterdayForecast>>get("http://api.forecast.example/immag/getslogan")
                .tag("yesterday")
                .execute(new JsonCallback<ResponseResult<YesterdayForecast>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<YesterdayForecast>> response) {
                        ResponseResult<YesterdayForecast> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            List<YesterdayForecast.SloganBean> slogans = result.getData().getSlogan();
                            HomeYesterdayForecastAdapter adapter = new HomeYesterdayForecastAdapter(R.layout.yesterdayforecast_rv_item, slogans);
                            rvYesterdayShow.setAdapter(adapter);
                            zuoriloading.setVisibility(View.GONE);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Numeric fields are turned into strings with "" + value
                                    // before they are put as extras. The type is always "spf", and
                                    // unlike openForecastDetail, no "flag" extra is sent.
                                    YesterdayForecast.SloganBean s = slogans.get(position);
                                    Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                    intent.putExtra("id", "" + s.getRid());
                                    intent.putExtra("lsid", "" + s.getLsid());
                                    intent.putExtra("date", s.getMdate());
                                    intent.putExtra("status", "" + s.getStatus());
                                    intent.putExtra("mname", s.getMname());
                                    intent.putExtra("dname", s.getDname());
                                    intent.putExtra("mlog", s.getMlog());
                                    intent.putExtra("dlog", s.getDlog());
                                    intent.putExtra("rounds", s.getRounds());
                                    intent.putExtra("lsname", s.getLsname());
                                    intent.putExtra("jq", "" + s.getJq());
                                    intent.putExtra("sq", "" + s.getSq());
                                    intent.putExtra("type","spf");
                                    startActivity(intent);
                                }
                            });
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }
                });
    }

    /**
     * 今日核心预测
     */
    private void initTodayForecastList() {
        // todayLayoutManager is created here and reused by the collection event handlers.
        // updateBtnText calls this method again, which shows the shimmer placeholder until the new
        // data arrives.
        todayLayoutManager = new LinearLayoutManager(hostActivity, LinearLayout.VERTICAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height3)
                .setColorRes(R.color.color_f3)
                .setIncludeLastDivider(false)
                .build();
        rvTodayForecast.addItemDecoration(decoration);
        todayLayoutManager.setSmoothScrollbarEnabled(true);
        todayLayoutManager.setAutoMeasureEnabled(true);
        rvTodayForecast.setLayoutManager(todayLayoutManager);
        rvTodayForecast.setHasFixedSize(true);
        rvTodayForecast.setNestedScrollingEnabled(false);
        rvTodayForecast.showShimmerAdapter();
        loadTodayForecast();
    }

    private void loadTodayForecast() {
        // The path is built with File.separator, which is "/" on Android. It yields segments of
        // the form date/<current date>/num/5/collect/0. The token is sent in the Authorization
        // header.
        OkGo.<ResponseResult<TodayForecast>>get("https://api.forecast.example/Immag/getapphot/date/" + DateUtils.getCurrentDate() + File.separator + "num" + File.separator + 5 + File.separator + "collect" + File.separator + "0")
                .headers("Authorization", CommonDataManage.getToken())
                .tag("aiyuce")
                .execute(new JsonCallback<ResponseResult<TodayForecast>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<TodayForecast>> response) {
                        ResponseResult<TodayForecast> result = response.body();
                        int code = result.getCode();
                        if (code == 200) {
                            TodayForecast todayForecast = result.getData();
                            todayForecasts = todayForecast.getBasic();
                            rvTodayForecast.hideShimmerAdapter();
                            // Live updates saved by LitePal are merged into the fresh rows before
                            // the adapter is built, so a reload does not lose pushed statuses and
                            // scores. For each stored push, the first row with the same id takes
                            // its status. The home and away scores come from the text before the
                            // first comma of minfo and dinfo, so "2,1" gives 2. If that part is
                            // not numeric, Integer.parseInt throws.
                            List<WebSocketBean> ws = LitePal.findAll(WebSocketBean.class);
                            if (ws != null && ws.size() > 0) {
                                //有推送数据，用其更新状态和比分
                                for (WebSocketBean wBean : ws) {
                                    int mid = wBean.getMid();
                                    for (TodayForecast.BasicBean bean : todayForecasts) {
                                        if (bean.getId() == mid) {
                                            bean.setStatus(wBean.getStatus());
                                            bean.setJq(Integer.parseInt(wBean.getMinfo().split(",")[0]));
                                            bean.setSq(Integer.parseInt(wBean.getDinfo().split(",")[0]));
                                            break;
                                        }
                                    }
                                }
                            }
                            todayForecastAdapter = new HomeTodayForecastAdapter2(R.layout.todayforecast_rv_item2, todayForecasts);
                            rvTodayForecast.setAdapter(todayForecastAdapter);
                            todayForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    selectedPosition = position;
                                    String type;
                                    // The detail type is the first present field among owin, ohome
                                    // and obig, giving "spf", "yp" or "dxq". When none are present
                                    // it falls back to "spf".
                                    TodayForecast.BasicBean bean = todayForecasts.get(position);
                                    if (bean.getOwin() != null) {
                                        type = "spf";
                                    } else if (bean.getOhome() != null) {
                                        type = "yp";
                                    } else if (bean.getObig() != null) {
                                        type = "dxq";
                                    } else {
                                        type = "spf";
                                    }
                                    // The collected state is read from the row's collectNo icon: a
                                    // GONE icon means the item is collected.
                                    ImageView iv = (ImageView) view.findViewById(R.id.collectNo);
                                    if (iv.getVisibility() == View.GONE) {
                                        openForecastDetail(todayForecasts.get(position), type, true);
                                    } else {
                                        openForecastDetail(todayForecasts.get(position), type, false);
                                    }
                                }
                            });
                            todayForecastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    switch (view.getId()) {
                                        case R.id.forecast01://胜平负预测
                                            selectedPosition = position;
                                            // getViewByPosition reads the row's current collectNo
                                            // icon to decide the collected flag passed to the
                                            // detail screen.
                                            boolean isCollected = ((ImageView) adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo)).getVisibility() == View.GONE;
                                            openForecastDetail(todayForecasts.get(position), "spf", isCollected);
                                            break;
                                        case R.id.forecast02://亚盘预测
                                            selectedPosition = position;
                                            isCollected = ((ImageView) adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo)).getVisibility() == View.GONE;
                                            openForecastDetail(todayForecasts.get(position), "yp", isCollected);
                                            break;
                                        case R.id.forecast03://大小球预测
                                            selectedPosition = position;
                                            isCollected = ((ImageView) adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo)).getVisibility() == View.GONE;
                                            openForecastDetail(todayForecasts.get(position), "dxq", isCollected);
                                            break;
                                        case R.id.collection:
                                            MobclickAgent.onEvent(hostActivity, "collection");
                                            // Collecting requires a login and a network type of
                                            // zero or more. In either failing case a toast is
                                            // shown and no request is sent.
                                            boolean isLogin = CommonDataManage.isLogin();
                                            if (!isLogin) {
                                                ToastUtil.show(hostActivity, "请您先登录！");
                                                return;
                                            }
                                            int n = ((MainActivity) getActivity()).getNetworkType();
                                            if (n < 0) {
                                                ToastUtil.show(hostActivity, "当前无网络连接！");
                                                return;
                                            }
                                            // The icons are looked up under the clicked child
                                            // view. A visible collectNo means the item is not yet
                                            // collected and leads to addCollection. A gone one
                                            // leads to cancelCollection.
                                            ImageView collectNo = (ImageView) view.findViewById(R.id.collectNo);
                                            final ImageView collectOk = (ImageView) view.findViewById(R.id.collectOk);
                                            if (collectNo.getVisibility() == View.VISIBLE) {//当前未收藏，可点击收藏
                                                addCollection(todayForecasts.get(position), collectNo, collectOk);
                                            } else if (collectNo.getVisibility() == View.GONE) {//已收藏，可取消收藏
                                                cancelCollection(todayForecasts.get(position), collectNo, collectOk);
                                            }
                                            break;
                                    }
                                }
                            });
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    // Errors go to ErrorInfo and the log. The shimmer is not hidden on this path
                    // because hideShimmerAdapter only runs on code 200.
                    @Override
                    public void onError(Response<ResponseResult<TodayForecast>> response) {
                        ErrorInfo.handleError(response);
                        Logger.d(response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        refreshLayout.finishRefresh(true);
                    }
                });
    }

    /**
     * isCollected travels as the boolean "flag" extra. The id, lsid, status and scores are sent as
     * strings, and type selects which forecast the detail screen opens with.
     */
    private void openForecastDetail(TodayForecast.BasicBean todayForecast, String type, boolean isCollected) {
        Intent intent = new Intent(hostActivity, Forecast02Activity.class);
        intent.putExtra("flag", isCollected);
        intent.putExtra("id", "" + todayForecast.getId());
        intent.putExtra("lsid", "" + todayForecast.getLsid());
        intent.putExtra("date", todayForecast.getMdate());
        intent.putExtra("status", "" + todayForecast.getStatus());
        intent.putExtra("mname", todayForecast.getMname());
        intent.putExtra("dname", todayForecast.getDname());
        intent.putExtra("mlog", todayForecast.getMlog());
        intent.putExtra("dlog", todayForecast.getDlog());
        intent.putExtra("rounds", todayForecast.getRounds());
        intent.putExtra("lsname", todayForecast.getLsname());
        intent.putExtra("jq", "" + todayForecast.getJq());
        intent.putExtra("sq", "" + todayForecast.getSq());
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * 置顶item
     */
    private void initTopItems() {
        topItems.add(new HomeTopItemBean("预测", R.drawable.main_item01));
        topItems.add(new HomeTopItemBean("大数据", R.drawable.main_item02));
        topItems.add(new HomeTopItemBean("优惠", R.drawable.main_item03));

        // The span count equals the number of items (three), so the shortcuts fill a single row.
        GridLayoutManager glm = new GridLayoutManager(hostActivity, topItems.size(), LinearLayout.VERTICAL, false);
        glm.setSmoothScrollbarEnabled(true);
        glm.setAutoMeasureEnabled(true);
        recycleViewTop.setLayoutManager(glm);
        recycleViewTop.setHasFixedSize(true);
        recycleViewTop.setNestedScrollingEnabled(false);
        HomeTopItemsAdapter topItemAdapter = new HomeTopItemsAdapter(R.layout.home_top_item, topItems);
        topItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 switches the host activity to tab 1, shows its team fragment and
                // posts JumpToTeam. Position 1 opens the big-data screen. Position 2 has no
                // action.
                switch (position) {
                    case 0://预测
                        ((MainActivity) getActivity()).getTabLayout().setCurrentTab(1);
                        ((MainActivity) getActivity()).showTeamFragment();
                        EventBus.getDefault().post(new JumpToTeam());
                        break;
                    case 1://大数据
                        startActivity(new Intent(hostActivity, BigDataActivity.class));
                        break;
                    case 2://优惠
                        break;
                }
            }
        });
        recycleViewTop.setAdapter(topItemAdapter);
    }

    /**
     * 初始化轮播图，第一次加载时调用
     */
    private void initBanner(List<String> images) {
        // Only called on the first banner load. The setters run before banner.start(), which the
        // library requires as the final call. The style and gravity values are library constants
        // passed through as they are.
        if (banner != null) {
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(5000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置点击事件
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Clicks are ignored while there are no links, or when the link at that
                    // position is empty or only whitespace.
                    if (bannerJumpUrls == null || bannerJumpUrls.size() <= 0) return;
                    String url = bannerJumpUrls.get(position);
                    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) return;
                    //点击了轮播，跳转指定链接
                    Intent intent = new Intent(hostActivity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more01:
                ((MainActivity) getActivity()).getTabLayout().setCurrentTab(1);
                ((MainActivity) getActivity()).showTeamFragment();
                break;
            // Each tab branch does nothing if that tab is already current. Otherwise it disables
            // the other two tabs so no second request can start, styles the new tab, and resets
            // the old one using the not-yet-updated currentTab. currentTab itself only changes in
            // loadWeekData's onFinish.
            case R.id.tabSPF:
                if (currentTab != 0) {
                    tabYP.setEnabled(false);
                    tabDXQ.setEnabled(false);
                    tvspf.setTextColor(getResources().getColor(R.color.title));
                    vspf.setVisibility(View.VISIBLE);
                    resetTabStyle(currentTab);
                    loading_progress.setVisibility(View.VISIBLE);
                    loadWeekData("1", false);
                }
                break;
            case R.id.tabYP:
                if (currentTab != 1) {
                    tabSPF.setEnabled(false);
                    tabDXQ.setEnabled(false);
                    tvyp.setTextColor(getResources().getColor(R.color.title));
                    vyp.setVisibility(View.VISIBLE);
                    resetTabStyle(currentTab);
                    loading_progress.setVisibility(View.VISIBLE);
                    loadWeekData("2", false);
                }
                break;
            case R.id.tabDXQ:
                if (currentTab != 2) {
                    tabSPF.setEnabled(false);
                    tabYP.setEnabled(false);
                    tvdxq.setTextColor(getResources().getColor(R.color.title));
                    vdxq.setVisibility(View.VISIBLE);
                    resetTabStyle(currentTab);
                    loading_progress.setVisibility(View.VISIBLE);
                    loadWeekData("3", false);
                }
                break;
            case R.id.more10:
                ((MainActivity) getActivity()).getTabLayout().setCurrentTab(1);
                ((MainActivity) getActivity()).showTeamFragment();
                break;
            case R.id.more02:
                startActivity(new Intent(hostActivity, BigDataActivity.class));
                break;
        }
    }

    /**
     * Forces the first tab during pull-to-refresh even if it is already current. It unstyles the
     * previous tab and then reloads type "1" into the existing list.
     */
    private void selectSpfTabAndReload() {
        tabYP.setEnabled(false);
        tabDXQ.setEnabled(false);
        tvspf.setTextColor(getResources().getColor(R.color.title));
        vspf.setVisibility(View.VISIBLE);
        resetTabStyle(currentTab);
        loading_progress.setVisibility(View.VISIBLE);
        loadWeekData("1", false);
    }

    /**
     * Returns the given tab's label to the unselected colour and hides its indicator. Values other
     * than 0, 1 and 2 change nothing.
     */
    private void resetTabStyle(int currentTab) {
        switch (currentTab) {
            case 0:
                tvspf.setTextColor(getResources().getColor(R.color.black_2));
                vspf.setVisibility(View.GONE);
                break;
            case 1:
                tvyp.setTextColor(getResources().getColor(R.color.black_2));
                vyp.setVisibility(View.GONE);
                break;
            case 2:
                tvdxq.setTextColor(getResources().getColor(R.color.black_2));
                vdxq.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The alpha grows linearly from 0 at the top to 255 at bannerScrollRange. With a range of
        // 400 and scrollY 100, the scale is 0.25 and the alpha is 63.75, truncated to 63. While
        // the range is still 0, the middle branch cannot match, so any downward scroll shows the
        // bar fully opaque and there is no division by zero.
        if (scrollY <= 0) {
            titleLayout.setBackgroundColor(Color.argb(0, 2, 72, 149));
            tv_title.setTextColor(Color.argb(0, 255, 255, 255));
        } else if (scrollY > 0 && scrollY < bannerScrollRange) {
            float scale = (float) scrollY / bannerScrollRange;
            float alpha = 255 * scale;
            titleLayout.setBackgroundColor(Color.argb((int) alpha, 2, 72, 149));
            tv_title.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            titleLayout.setBackgroundColor(Color.argb(255, 2, 72, 149));
            tv_title.setTextColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 购买后重新加载今日核心预测
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBtnText(AlreadyBuy alreadyBuy) {
        // Runs on the main thread after a purchase event and rebuilds the today list, showing the
        // shimmer placeholder again and reloading the data.
        initTodayForecastList();
    }

    /**
     * Sends type 0 to the same endpoint that addCollection uses with type 1. On code 200 it swaps
     * the icons back and sets colle to 0. It then posts CollectionOrNot so other subscribers,
     * including updateCollection2 here, can sync. Code 4001 shows a login-expired message and
     * opens the password login screen.
     */
    private void cancelCollection(final TodayForecast.BasicBean bean, final ImageView collectNo, final ImageView collectOk) {
        // The dialog cannot be cancelled by the user, so onFinish must dismiss it on every
        // outcome.
        loadingDialog = new LoadingDialog(hostActivity, "取消收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // This request has no tag, so onDestroy does not cancel it.
        OkGo.<ResponseResult>post("https://api.forecast.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", bean.getId())
                .params("type", 0)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        int code = result.getCode();

                        if (code == 200) {
                            loadingDialog.dismiss();
                            collectOk.setVisibility(View.GONE);
                            collectNo.setVisibility(View.VISIBLE);
                            ToastUtil.show(hostActivity, "已取消收藏");
                            bean.setColle(0);
                            EventBus.getDefault().post(new CollectionOrNot(bean, false));
                        } else if (code == 4001) {
                            ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        //对话框不可取消，请求失败时也要关闭
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Mirrors cancelCollection: on code 200 it shows collectOk, hides collectNo, sets colle to 1
     * and posts CollectionOrNot with true.
     */
    private void addCollection(final TodayForecast.BasicBean bean, final ImageView collectNo, final ImageView collectOk) {
        loadingDialog = new LoadingDialog(hostActivity, "收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        OkGo.<ResponseResult>post("https://api.forecast.example/Immag/addcollect")
                .headers("Authorization", CommonDataManage.getToken())
                .params("rid", bean.getId())
                .params("type", 1)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {
                        ResponseResult result = response.body();
                        int code = result.getCode();

                        if (code == 200) {
                            loadingDialog.dismiss();
                            collectOk.setVisibility(View.VISIBLE);
                            collectNo.setVisibility(View.GONE);
                            ToastUtil.show(hostActivity, "已收藏");
                            bean.setColle(1);
                            EventBus.getDefault().post(new CollectionOrNot(bean, true));
                        } else if (code == 4001) {
                            ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        //对话框不可取消，请求失败时也要关闭
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 登陆状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection(LoginOrOut event) {
        // A login or logout reloads today's rows with the current token, so the per-user collected
        // icons match the new session.
        loadTodayForecast();
    }

    /**
     * 收藏状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection2(CollectionOrNot event) {
        // Only the first row with a matching id is updated, and only if that row is currently laid
        // out. findViewByPosition returns null for off-screen rows, which stops the loop without
        // changing anything. The bean itself is not modified here.
        if (todayForecasts == null) return;
        int id = event.getBasic().getId();
        for (int i = 0; i < todayForecasts.size(); i++) {
            if (todayForecasts.get(i).getId() != id) continue;
            View itemLayout = todayLayoutManager.findViewByPosition(i);
            if (itemLayout == null) break;
            ImageView imgNo = (ImageView) itemLayout.findViewById(R.id.collectNo);
            ImageView imgOk = (ImageView) itemLayout.findViewById(R.id.collectOk);
            if (imgNo == null || imgOk == null) break;
            if (event.isCollect()) {
                imgNo.setVisibility(View.GONE);
                imgOk.setVisibility(View.VISIBLE);
            } else {
                imgNo.setVisibility(View.VISIBLE);
                imgOk.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * 收藏状态事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectionbyid(UpdateCollectionStateById event) {
        // Same visible-row icon update as updateCollection2, but keyed by a bare id and the
        // event's isCollection flag.
        if (todayForecasts == null) return;
        int id = event.getId();
        for (int i = 0; i < todayForecasts.size(); i++) {
            if (todayForecasts.get(i).getId() != id) continue;
            View itemLayout = todayLayoutManager.findViewByPosition(i);
            if (itemLayout == null) break;
            ImageView imgNo = (ImageView) itemLayout.findViewById(R.id.collectNo);
            ImageView imgOk = (ImageView) itemLayout.findViewById(R.id.collectOk);
            if (imgNo == null || imgOk == null) break;
            if (event.isCollection()) {
                imgNo.setVisibility(View.GONE);
                imgOk.setVisibility(View.VISIBLE);
            } else {
                imgNo.setVisibility(View.VISIBLE);
                imgOk.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * websocket推送数据，比分，状态等
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(WebsocketHavePush event) {
        // Re-reads every stored push row from LitePal and applies them only when at least one
        // exists.
        List<WebSocketBean> ws = LitePal.findAll(WebSocketBean.class);
        if (ws != null && ws.size() > 0) {
            //有返回的值，刷新今日核心预测的数据
            applyWebSocketStatus(ws);
        }
    }

    /**
     * For each today row, the first push with the same id sets the status and the scores from the
     * text before the first comma of minfo and dinfo. The adapter is notified so the rows redraw.
     * Nothing happens before todayForecasts has loaded.
     */
    private void applyWebSocketStatus(List<WebSocketBean> ws) {
        if (todayForecasts == null) return;
        for (TodayForecast.BasicBean bean : todayForecasts) {
            for (WebSocketBean w : ws) {
                int wid = w.getMid();
                if (wid == bean.getId()) {
                    bean.setStatus(w.getStatus());
                    bean.setJq(Integer.parseInt(w.getMinfo().split(",")[0]));
                    bean.setSq(Integer.parseInt(w.getDinfo().split(",")[0]));
                    break;
                }
            }
            if (todayForecastAdapter != null) {
                todayForecastAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Dismisses the last collection dialog and cancels the four tagged GET requests. The untagged
     * collection requests are not cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();
        OkGo.getInstance().cancelTag("banner");
        OkGo.getInstance().cancelTag("week");
        OkGo.getInstance().cancelTag("yesterday");
        OkGo.getInstance().cancelTag("aiyuce");
    }
}
