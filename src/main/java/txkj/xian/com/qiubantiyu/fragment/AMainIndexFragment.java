/*
 * Builds the app's home screen. It shows a fixed-height image banner, a news list and a short list
 * of today's forecasts, and the two lists are filled from HTTP responses. A scroll listener fades
 * the title bar in as the banner scrolls away. EventBus subscribers patch the loaded data in
 * place: like counts on the last opened article, collection icons on forecast rows, and live
 * status and scores read back from records saved by LitePal. The shared fields newsList,
 * todayForecastList and the stored positions stay null or zero until their request succeeds, so
 * the forecast subscribers return early before that.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import txkj.xian.com.qiubantiyu.activity.AZixunDetailActivity;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.adapter.HomeTodayForecastAdapter2;
import txkj.xian.com.qiubantiyu.adapter.ZiXunAdapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.NewsBean;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.bean.WebSocketBean;
import txkj.xian.com.qiubantiyu.bean.ZiXunBean;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.CollectionOrNot;
import txkj.xian.com.qiubantiyu.event.DoZan;
import txkj.xian.com.qiubantiyu.event.UpdateCollectionStateById;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.GlideImageLoader;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * Acts as its own NestedScrollView listener, to fade the title bar, and as the click listener for
 * the two "more" links.
 */
public class AMainIndexFragment extends BaseFragment implements NestedScrollView.OnScrollChangeListener,View.OnClickListener{


    /**
     * Set only by a successful news response, and replaced on each one; dxx indexes into it with
     * selectedNewsPosition.
     */
    private List<NewsBean> newsList;
    private ZiXunAdapter newsAdapter;
    /**
     * Index of the last news row the user opened; dxx assumes a like event refers to this article.
     */
    private int selectedNewsPosition;
    /**
     * Null until the forecast request succeeds, then holds at most four items; the collection and
     * socket subscribers check for null before looping over it.
     */
    private List<TodayForecast.BasicBean> todayForecastList;
    private HomeTodayForecastAdapter2 homeForecastAdapter;
    private int selectedForecastPosition;
    /**
     * Each collection request replaces this with a fresh dialog, so onDestroy can dismiss only the
     * most recent one.
     */
    private LoadingDialog loadingDialog;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque; it stays
     * 0 until onHiddenChanged measures the layout, and with 0 any positive scroll falls through to
     * the fully opaque branch.
     */
    private int bannerScrollThreshold;
    /**
     * Kept as a field so the collection subscribers can reach a row's view by its adapter
     * position.
     */
    private LinearLayoutManager todayLayoutManager;

    @BindView(R.id.title01)
    TextView title01 ;
    @BindView(R.id.title02)
    TextView title02 ;
    @BindView(R.id.banner)
    Banner banner ;
    @BindView(R.id.top_title)
    LinearLayout top_title;
    @BindView(R.id.ll_title_content)
    LinearLayout titleLayout ;
    @BindView(R.id.tv_title)
    TextView tv_title ;
    @BindView(R.id.rvYesterdayShow)
    RecyclerView rvYesterdayShow ;
    @BindView(R.id.rvTodayForecast)
    ShimmerRecyclerView rvTodayForecast ;
    @BindView(R.id.more01)
    TextView more01 ;
    @BindView(R.id.more10)
    TextView more10 ;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView ;

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_main_index;
    }

    /**
     * The arguments Bundle is empty, and nothing in this class reads it.
     */
    public static AMainIndexFragment newInstance(){

        AMainIndexFragment fragment = new AMainIndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Sizes the title bar and banner first, then sets up both lists, whose init methods
     * immediately start their network requests. The banner and listeners are wired last.
     */
    @Override
    protected void initViews() {

        //粗体
        title01.getPaint().setFakeBoldText(true);
        title02.getPaint().setFakeBoldText(true);

        //状态栏高度
        LinearLayout.LayoutParams mLayoutParams = (LinearLayout.LayoutParams) top_title.getLayoutParams();
        // Bar height is the status bar plus one title height, and the top padding equal to the
        // status bar pushes the title content below it; e.g. 72 + 96 gives a 168 px bar with 72 px
        // of padding.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(hostActivity);
        int titleSize = (int) getResources().getDimension(R.dimen.title_size);
        mLayoutParams.height = statusBarHeight + titleSize;
        top_title.setLayoutParams(mLayoutParams);
        top_title.setPadding(0, statusBarHeight, 0, 0);


        //根据屏幕的宽度  按比例 720 326 设计
        DisplayMetrics dm = new DisplayMetrics();

        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        LinearLayout.LayoutParams mLayoutParams2 = (LinearLayout.LayoutParams) banner.getLayoutParams();

        // Keeps the banner at a 720:326 aspect ratio. Multiplying before dividing avoids integer
        // truncation; e.g. a 1080 px wide screen gives 1080 * 326 / 720 = 489 px.
        mLayoutParams2.height = dm.widthPixels * 326 /720;

        banner.setLayoutParams(mLayoutParams2);

        //资讯列表初始化
        initNewsList();

        //Banner 配置
        initBanner();

        //爱预测列表初始化
        initTodayForecastList();

        // onScrollChange depends on bannerScrollThreshold, which is only measured when the
        // fragment is shown through onHiddenChanged.
        scrollView.setOnScrollChangeListener(this);

        //点击事件
        more01.setOnClickListener(this);
        more10.setOnClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is paired with onStop so the banner only cycles while the fragment is started.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


    /**
     * Runs when the host shows or hides this fragment. On show it starts page analytics and
     * measures the fade threshold after the next layout pass, because view heights are not final
     * before then.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        if (!hidden){
            MobclickAgent.onPageStart("球半体育首页");
            banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so each show measures the heights exactly
                    // once instead of on every layout.
                    banner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int h2 = banner.getHeight();
                    int h1 = titleLayout.getHeight();
                    // For example, a 489 px banner under a 168 px title bar gives a threshold of
                    // 321 px: the bar is fully opaque once the banner's bottom reaches it.
                    bannerScrollThreshold = h2 - h1;
                }
            });

        }else{
            MobclickAgent.onPageEnd("球半体育");
        }
    }



    /**
     * 资讯模块
     *
     * 1.请求数据
     * 2.设置列表的LayoutManager  reVYesterdayShow
     * 3.创建列表适配器
     * 4.设置item监听
     *
     */

    private void initNewsList() {
        // Vertical, non-reversed layout; the list is measured to its full content height inside
        // the scroll view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity,
                LinearLayoutManager.VERTICAL,
                false);

        LinearItemDecoration build2 = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setMarginRes(R.dimen.space2)
                .setIncludeLastDivider(false)
                .build();

        // The divider is inset by the space2 margin and is not drawn after the last row.
        rvYesterdayShow.addItemDecoration(build2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvYesterdayShow.setLayoutManager(linearLayoutManager);
        rvYesterdayShow.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView does all the scrolling and
        // the list scrolls as one piece with the page.
        rvYesterdayShow.setNestedScrollingEnabled(false);

        loadNews();
    }


    private void loadNews() {

        // The "zixun" tag lets onDestroy cancel this request if the fragment goes away first.
        OkGo.<ResponseResult<ZiXunBean>>get("https://api.sportsdata.example/immag/getnewsone")
                .tag("zixun")
                .execute(new JsonCallback<ResponseResult<ZiXunBean>>() {
            @Override
            public void onSuccess(Response<ResponseResult<ZiXunBean>> response) {

                ResponseResult<ZiXunBean> body = response.body();

                // Only code 200 builds the adapter; any other code leaves the list empty and shows
                // no message.
                if (body.getCode() == 200) {

                    ZiXunBean data = body.getData();

                    newsList = data.getNews();

                    // A new adapter is created on each success, bound to the same list object that
                    // dxx later edits.
                    newsAdapter = new ZiXunAdapter(newsList,false);

                    rvYesterdayShow.setAdapter(newsAdapter);

                    newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Recorded so that a like event sent back from the detail screen
                            // updates this row's count.
                            selectedNewsPosition = position;

                            NewsBean news = newsList.get(position);

                            Intent intent = new Intent(hostActivity, AZixunDetailActivity.class);
                            // The detail screen receives the whole news object under "duixia" and
                            // a false "myZan" flag.
                            intent.putExtra("duixia", news);
                            intent.putExtra("myZan",false);

                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }


    private void initTodayForecastList() {

        // Stored in a field rather than a local, unlike the news list's manager, because the
        // subscribers need findViewByPosition.
        todayLayoutManager = new LinearLayoutManager(hostActivity,
                LinearLayoutManager.VERTICAL,
                false);

        LinearItemDecoration build = new LinearItemDecoration.Builder(hostActivity)
                .setSizeRes(R.dimen.list_line_height)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(false)
                .build();

        rvTodayForecast.addItemDecoration(build);

        todayLayoutManager.setSmoothScrollbarEnabled(true);
        todayLayoutManager.setAutoMeasureEnabled(true);
        rvTodayForecast.setLayoutManager(todayLayoutManager);
        rvTodayForecast.setHasFixedSize(true);
        rvTodayForecast.setNestedScrollingEnabled(false);
        // Placeholder rows show until a 200 response hides them; on an error or another code they
        // stay visible.
        rvTodayForecast.showShimmerAdapter();

        loadTodayForecast();
    }


    private void loadTodayForecast() {

        // The URL is built as path segments joined with File.separator, which is "/" on Android:
        // .../getapphot/date/<current date>/num/5/collect/0.
        String date = DateUtils.getCurrentDate();

        // Five items are requested, but at most four are shown after the response.
        int num = 5;
        int collect = 0;
        String url = "https://api.sportsdata.example/Immag/getapphot"
                + File.separator + "date" + File.separator + date
                + File.separator + "num" + File.separator + num
                + File.separator + "collect" + File.separator + collect;

        // The "aiyuce" tag pairs with the cancel in onDestroy; the Authorization header carries
        // the stored login token.
        OkGo.<ResponseResult<TodayForecast>>get(url)
                .headers("Authorization",CommonDataManage.getToken())
                .tag("aiyuce")
                .execute(new JsonCallback<ResponseResult<TodayForecast>>() {
            @Override
            public void onSuccess(Response<ResponseResult<TodayForecast>> response) {

                ResponseResult<TodayForecast> body = response.body();

                if (body.getCode() == 200) {

                    TodayForecast todayForecast = body.getData();

                    List<TodayForecast.BasicBean> forecasts = todayForecast.getBasic();

                    //默认显示4条
                    if (forecasts.size()>4){
                        // subList is a view backed by forecasts, so changes made through
                        // todayForecastList also change the response list. Five items are
                        // requested and at most the first four are kept.
                        todayForecastList = forecasts.subList(0,4);
                    }else {
                        todayForecastList = forecasts;
                    }

                    //请求完成 转圈结束
                    rvTodayForecast.hideShimmerAdapter();

                    //需要更新itemView的t/s/数据
                    List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);

                    if (all!=null && all.size()>0){
                        for (WebSocketBean one : all) {

                            int wsId = one.getMid();

                            for (TodayForecast.BasicBean todayBean : todayForecastList) {

                                int todayId = todayBean.getId();

                                if (todayId ==  wsId) {
                                    todayBean.setStatus(one.getStatus());
                                    todayBean.setJq(Integer.parseInt(one.getMinfo().split(",")[0]));
                                    todayBean.setSq(Integer.parseInt(one.getDinfo().split(",")[0]));
                                    // Stops at the first matching row, so if two rows shared an id
                                    // only the first would be updated.
                                    break;
                                }
                            }
                        }
                    }

                    // Built from the list after the socket merge, so the first draw already shows
                    // the live status and scores.
                    homeForecastAdapter = new HomeTodayForecastAdapter2(R.layout.todayforecast_rv_item2,todayForecastList);

                    rvTodayForecast.setAdapter(homeForecastAdapter);

                    //设置item点击事件
                    homeForecastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // The odds tab defaults to "spf" and is switched by which odds field
                            // is present, checked in the order owin, ohome, obig; e.g. owin null
                            // with ohome set gives "yp", and all three null keeps "spf".
                            selectedForecastPosition = position;

                            TodayForecast.BasicBean forecastBean = todayForecastList.get(position);

                            String ourLiveType = "spf";

                            Double owin = (Double)forecastBean.getOwin();
                            Double ohome = (Double)forecastBean.getOhome();
                            Double obig = (Double)forecastBean.getObig();

                            if (owin!=null){
                                ourLiveType = "spf";

                            }else if (ohome!=null){
                                ourLiveType = "yp";

                            }else if (obig!=null){
                                ourLiveType = "dxq";
                            }



                            // A plain row tap always passes false for the collected flag, unlike
                            // the three odds buttons below.
                            openForecastDetail(todayForecastList.get(position),ourLiveType, false);
                        }
                    });

                    //设置收藏按钮点击事件
                    //设置爱预测首页btn点击事件
                    homeForecastAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Each odds button opens the detail page on a fixed tab. Its flag is
                            // true only when the row's collectNo icon is GONE, so the current icon
                            // state, not the bean, decides what the detail screen receives.
                            switch (view.getId()){
                                case R.id.forecast01:

                                    selectedForecastPosition = position;

                                    boolean canBuy = false;

                                    //1.获取当前点击view的状态  findViewById
                                    View viewByPosition = adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo);
                                    ImageView view1 = (ImageView) viewByPosition;

                                    int visibility = view1.getVisibility();

                                    if (visibility==View.GONE){
                                        canBuy = true;
                                    }
                                    openForecastDetail(todayForecastList.get(position),"spf", canBuy);
                                    break;
                                case R.id.forecast02:

                                    selectedForecastPosition = position;

                                    boolean canBuy2 = false;

                                    //1.获取当前点击view的状态  findViewById
                                    View viewByPosition2 = adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo);
                                    ImageView view2 = (ImageView) viewByPosition2;

                                    int visibility2 = view2.getVisibility();

                                    if (visibility2==View.GONE){
                                        canBuy2 = true;
                                    }
                                    openForecastDetail(todayForecastList.get(position),"yp", canBuy2);
                                    break;
                                case R.id.forecast03:

                                    selectedForecastPosition = position;

                                    boolean canBuy3 = false;

                                    //1.获取当前点击view的状态  findViewById
                                    View viewByPosition3 = adapter.getViewByPosition(rvTodayForecast, position, R.id.collectNo);
                                    ImageView view3 = (ImageView) viewByPosition3;

                                    int visibility3 = view3.getVisibility();

                                    if (visibility3==View.GONE){
                                        canBuy3 = true;
                                    }
                                    openForecastDetail(todayForecastList.get(position),"dxq", canBuy3);
                                    break;
                                // Before any request, the collection toggle records an analytics
                                // event and then checks login and network. A negative network type
                                // counts as no connection.
                                case R.id.collection:

                                    //1.友盟统计
                                    MobclickAgent.onEvent(hostActivity, "collection");

                                    //2.先判断登录状态
                                    if(!CommonDataManage.isLogin()){
                                        ToastUtil.show(hostActivity,"请您先登录！");
                                        return;
                                    }

                                    //3.检查网络
                                    if(((MainActivity)getActivity()).getNetworkType()<0){
                                        ToastUtil.show(hostActivity,"当前无网络连接！");
                                        return;
                                    }

                                    // Here view is the clicked collection child itself, so both
                                    // icons are searched for inside it.
                                    ImageView collectNo = view.findViewById(R.id.collectNo);
                                    ImageView collectOk = view.findViewById(R.id.collectOk);


                                    //4.添加或取消收藏
                                    if(collectNo.getVisibility() == View.VISIBLE){
                                        addCollection(todayForecastList.get(position),collectNo,collectOk);
                                    }else if(collectNo.getVisibility() == View.GONE){
                                        cancelCollection(todayForecastList.get(position),collectNo,collectOk);
                                    }
                                    break;
                            }
                        }
                    });
                }else {
                    // Any non-200 code shows the server's message as a toast.
                    ToastUtil.show(hostActivity,body.getMsg());
                }
            }

            @Override
            public void onError(Response<ResponseResult<TodayForecast>> response) {

                // Error handling is left to ErrorInfo, and the exception message is logged for
                // debugging.
                ErrorInfo.handleError(response);
                Logger.d(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Opens the forecast detail page. Numeric fields travel as strings, isCollected carries the canBuy flag,
     * and type selects the odds tab ("spf", "yp" or "dxq").
     */
    private void openForecastDetail(TodayForecast.BasicBean forecast, String ourLiveType, boolean isCollected) {

        // Numeric fields are turned into strings by concatenating with "". The full bean also
        // travels as "liveBean2", which the putExtra overload requires to be Serializable or
        // Parcelable.
        Intent intent = new Intent(hostActivity, Forecast02Activity.class);

        intent.putExtra("flag", isCollected);
        intent.putExtra("id", "" + forecast.getId());
        intent.putExtra("lsid", "" + forecast.getLsid());
        intent.putExtra("date", forecast.getMdate());
        intent.putExtra("status", "" + forecast.getStatus());
        intent.putExtra("mname", forecast.getMname());
        intent.putExtra("dname", forecast.getDname());
        intent.putExtra("mlog", forecast.getMlog());
        intent.putExtra("dlog", forecast.getDlog());
        intent.putExtra("rounds", forecast.getRounds());
        intent.putExtra("lsname", forecast.getLsname());
        intent.putExtra("liveBean2", forecast);
        intent.putExtra("jq", "" + forecast.getJq());//主场
        intent.putExtra("sq", "" + forecast.getSq());//客场
        intent.putExtra("type", ourLiveType);

        startActivity(intent);

    }

    /**
     * Sets up a banner with a single local image: a 5000 ms autoplay delay, the default page
     * transition and an empty click handler.
     */
    private void initBanner() {

        // Returns early if view binding did not find the banner.
        if (banner == null) return;

        //配置banner
        List<Integer> list = new ArrayList<Integer>();

        list.add(R.drawable.banner0627);

        banner.setBannerStyle(1);

        banner.setImageLoader(new GlideImageLoader());

        banner.setImages(list);

        //设置动画
        banner.setBannerAnimation(Transformer.Default);

        banner.isAutoPlay(true);

        banner.setDelayTime(5000);

        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        // start() comes after every setter so the banner begins with the full configuration
        // applied.
        banner.start();
    }

    //点击事件
    @Override
    public void onClick(View v) {

        // Both cases cast the host to MainActivity, so this fragment must be hosted by that
        // activity.
        switch (v.getId()){
            // Both "more" links switch to the match tab.
            case R.id.more01:
                ((MainActivity)getActivity()).getTabLayout().setCurrentTab(1);
                ((MainActivity)getActivity()).showTeamFragment();
                break;
            case R.id.more10:
                ((MainActivity)getActivity()).getTabLayout().setCurrentTab(1);
                ((MainActivity)getActivity()).showTeamFragment();
                break;
        }
    }

    /**
     * Only the alpha of the title bar changes; the orange background and white text keep their RGB
     * values. The alpha grows linearly with scroll; e.g. a threshold of 321 and scrollY 160 gives
     * 160 / 321 * 255 ≈ 127, about half opaque.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY<=0){
            titleLayout.setBackgroundColor(Color.argb(0, 253, 129, 42));
            tv_title.setTextColor(Color.argb(0, 255, 255, 255));
        }else if (scrollY>0 && scrollY<bannerScrollThreshold){
            // The float cast keeps integer division from rounding every partial scroll down to 0.
            float scale = (float)scrollY / bannerScrollThreshold;
            float fraction = scale * 255;
            titleLayout.setBackgroundColor(Color.argb((int) fraction, 253, 129, 42));
            tv_title.setTextColor(Color.argb((int) fraction, 255, 255, 255));
        }else{
            titleLayout.setBackgroundColor(Color.argb(255, 253, 129, 42));
            tv_title.setTextColor(Color.argb(255, 255, 255, 255));
        }

    }

    //爱预测模块 取消收藏状态
    private void cancelCollection(TodayForecast.BasicBean todayForecastBean, ImageView ivUnCollect, ImageView ivCollect) {

        // A dialog that cannot be cancelled blocks further taps until the request finishes.
        loadingDialog = new LoadingDialog(hostActivity, "取消收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        // The same endpoint handles both directions; type 0 removes the collection and
        // addCollection sends 1.
        OkGo.<ResponseResult>post("https://api.sportsdata.example/Immag/addcollect")
                .headers("Authorization",CommonDataManage.getToken())
                .params("rid", todayForecastBean.getId())
                .params("type", 0)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {

                        ResponseResult body = response.body();

                        int code = body.getCode();

                        if (code==200){

                            // On success the row's icons are swapped directly, colle on the bean
                            // becomes 0, and a CollectionOrNot event is posted, which the
                            // updateCollection2 subscriber handles.
                            loadingDialog.dismiss();
                            //收藏效果
                            ivCollect.setVisibility(View.GONE);
                            ivUnCollect.setVisibility(View.VISIBLE);
                            ToastUtil.show(hostActivity,"已取消收藏");
                            //收藏应答bean字段修改
                            todayForecastBean.setColle(0);

                            EventBus.getDefault().post(new CollectionOrNot(todayForecastBean,false));

                        }else if (code==4001){
                            //重新登录
                            ToastUtil.show(hostActivity,"登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        }else {
                            ToastUtil.show(hostActivity,body.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after success or failure, so the dialog is dismissed even
                        // when the request errors.
                        loadingDialog.dismiss();
                    }
                });
    }

    //爱预测模块 添加收藏状态
    private void addCollection(TodayForecast.BasicBean todayForecastBean, ImageView ivUnCollect, ImageView ivCollect) {

        // Mirrors cancelCollection with type 1. On success collectOk becomes visible, colle
        // becomes 1, and true is posted in the event.
        loadingDialog = new LoadingDialog(hostActivity, "收藏..");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        OkGo.<ResponseResult>post("https://api.sportsdata.example/Immag/addcollect")
                .headers("Authorization",CommonDataManage.getToken())
                .params("rid", todayForecastBean.getId())
                .params("type", 1)
                .execute(new JsonCallback<ResponseResult>() {
                    @Override
                    public void onSuccess(Response<ResponseResult> response) {

                        ResponseResult body = response.body();

                        int code = body.getCode();

                        if (code==200){

                            loadingDialog.dismiss();
                            //收藏效果
                            ivCollect.setVisibility(View.VISIBLE);
                            ivUnCollect.setVisibility(View.GONE);
                            ToastUtil.show(hostActivity,"已收藏");
                            //收藏应答bean字段修改
                            todayForecastBean.setColle(1);

                            EventBus.getDefault().post(new CollectionOrNot(todayForecastBean, true));
                        }else if (code==4001){
                            //重新登录
                            ToastUtil.show(hostActivity, "登录已过期，请重新登录！");
                            startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                        }else {
                            ToastUtil.show(hostActivity,body.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        loadingDialog.dismiss();
                    }
                });

    }

    //资讯点赞事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dxx(DoZan zan){

        boolean flag = zan.isAdd();

        NewsBean thisNews = newsList.get(selectedNewsPosition);

        int zanNum = thisNews.getZanNum();

        if (flag){
            thisNews.setZanNum(zanNum+1);
        }else {
            thisNews.setZanNum(zanNum-1);
        }

        newsAdapter.notifyDataSetChanged();
    }

    //爱预测事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection2(CollectionOrNot event) {

        int eventId = event.getBasic().getId();

        if (todayForecastList == null) return;

        for (int i = 0; i < todayForecastList.size(); i++) {

            int itemId = todayForecastList.get(i).getId();

            if (itemId != eventId) continue;

            // findViewByPosition returns the view attached for that adapter position; the row root
            // is cast to LinearLayout to search its icons.
            LinearLayout ll = (LinearLayout) todayLayoutManager.findViewByPosition(i);

            ImageView collectNo = ll.findViewById(R.id.collectNo);
            ImageView collectOk = ll.findViewById(R.id.collectOk);

            if (event.isCollect()){
                collectNo.setVisibility(View.GONE);
                collectOk.setVisibility(View.VISIBLE);
            }else {
                collectNo.setVisibility(View.VISIBLE);
                collectOk.setVisibility(View.GONE);
            }
            break;
        }

    }


    //爱预测事件订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectionbyid(UpdateCollectionStateById event) {

        int eventId = event.getId();

        if (todayForecastList == null) return;

        for (int i = 0; i < todayForecastList.size(); i++) {

            int itemId = todayForecastList.get(i).getId();

            if (itemId != eventId) continue;

            LinearLayout ll = (LinearLayout) todayLayoutManager.findViewByPosition(i);

            ImageView collectNo = ll.findViewById(R.id.collectNo);
            ImageView collectOk = ll.findViewById(R.id.collectOk);

            if (event.isCollection()){
                collectNo.setVisibility(View.GONE);
                collectOk.setVisibility(View.VISIBLE);
            }else {
                collectNo.setVisibility(View.VISIBLE);
                collectOk.setVisibility(View.GONE);
            }
            break;
        }
    }

    //接收到websocket信息后 通知更新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(WebsocketHavePush event) {

        // The event carries no data; every saved socket record is read back and applied to the
        // current rows.
        List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);

        if (all!=null && all.size()>0) {
            refreshForecastStatus(all);
        }

    }


    //用推送的赛事状态和比分更新爱预测列表
    private void refreshForecastStatus(List<WebSocketBean> list) {

        if (todayForecastList == null) return;

        for (TodayForecast.BasicBean todayForecastBean : todayForecastList) {

            int id = todayForecastBean.getId();

            for (WebSocketBean socketBean : list) {

                int mid = socketBean.getMid();

                if (id==mid){
                   //赛事状态
                   todayForecastBean.setStatus(socketBean.getStatus());
                   //比分
                    todayForecastBean.setJq(Integer.parseInt(socketBean.getMinfo().split(",")[0]));
                    todayForecastBean.setSq(Integer.parseInt(socketBean.getDinfo().split(",")[0]));

                    break;
                }
            }

            // The adapter is null until the first forecast response, so pushes that arrive earlier
            // only change the beans.
            if (homeForecastAdapter!=null){
                homeForecastAdapter.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the most recent collection dialog, in case a request is still running.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }

        // Only requests tagged "zixun" and "aiyuce" are cancelled here.
        OkGo.getInstance().cancelTag("zixun");
        OkGo.getInstance().cancelTag("aiyuce");
    }
}
