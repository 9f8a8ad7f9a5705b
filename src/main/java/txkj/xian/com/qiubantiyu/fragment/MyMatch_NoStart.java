/*
 * Lists the stored-token holder's matches for the tp value given as the "type" argument, sorted by
 * match time, and opens Forecast02Activity for a tapped row. Create it through newInstance so
 * initViews can read that argument into matchType before setting up the list and reload handler.
 * lazyLoad, driven through BaseLazyLoadFragment, checks the host MyMatchActivity's network type
 * before loadMatches posts the request. The callback switches the LoadDataLayout between content
 * and empty states. Codes 4001 and 4003 end the host activity after opening the password login
 * screen.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyMatchActivity;
import txkj.xian.com.qiubantiyu.adapter.MyMatchNoStartAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.MyMatch;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

/**
 * 我的比赛的子fragment
 */
public class MyMatch_NoStart extends BaseLazyLoadFragment {
    /**
     * Read from the "type" argument in initViews and sent as tp by every loadMatches call. A
     * bundle without that key leaves it null.
     */
    private String matchType;

    /**
     * Set by MyMatch_NoStart_ViewBinding and cleared on unbind, so these fields are only valid
     * while the views are bound.
     */
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * 懒加载,用来判断是否需要加载
     */
    @Override
    public void lazyLoad() {
//        判断有无网络
        if (((MyMatchActivity) getActivity()).getNetworkType() == -1) {
            // Exactly -1 skips the request and shows status 14. The reload listener set in
            // initViews is the way out of that state.
            loadDataLayout.setStatus(14);
        } else {
            loadMatches();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mymatch_nostart;
    }

    @Override
    public void initViews() {
        // The bundle comes from newInstance. A fragment built with the plain constructor has no
        // arguments, so getArguments() returns null and this line throws.
        matchType = getArguments().getString("type");

        // Status 10 is set before the first request. Only a 200 response moves it on, to 11 for
        // rows or 12 for none.
        loadDataLayout.setStatus(10);
        initRecyclerView();

        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Here any negative network type counts as offline, while lazyLoad tests only -1.
                // When online, status 10 is shown again and the request is repeated.
                if (((MyMatchActivity) getActivity()).getNetworkType() < 0) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadDataLayout.setStatus(10);
                    loadMatches();
                }
            }
        });
    }

    /**
     * Stores args under "type" in the fragment's arguments, which Android keeps across recreation,
     * so matchType is restored whenever initViews runs.
     */
    public static MyMatch_NoStart newInstance(String args) {
        Bundle bundle = new Bundle();
        bundle.putString("type", args);
        MyMatch_NoStart fragment = new MyMatch_NoStart();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initRecyclerView() {//初始化recyclerview的样式和布局
//        设置一个线形布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Dividers here are size 25, against 20 in MyMatch_AlreadyOver, and one is drawn after the
        // last row too.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration.Builder(hostActivity).setSize(25.0F).setColorRes(R.color.list_line).setIncludeLastDivider(true).build();
        rvShow.addItemDecoration(linearItemDecoration);
        rvShow.setLayoutManager(linearLayoutManager);
    }

    /**
     * Sends matchType as tp in a multipart form with the stored token as the Authorization header.
     * Every successful call replaces the adapter with a new one.
     */
    private void loadMatches() {
        PostRequest<ResponseResult<MyMatch>> request = OkGo.<ResponseResult<MyMatch>>post("http://api.match-service.example/MyRatesVone/myrate")
                .headers("Authorization", CommonDataManage.getToken())
                .isMultipart(true)
                .params("tp", matchType);
        request.execute(new JsonCallback<ResponseResult<MyMatch>>() {
            @Override
            public void onSuccess(final Response<ResponseResult<MyMatch>> response) {
                ResponseResult<MyMatch> responseResult = response.body();
                int responseCode = responseResult.getCode();
                if (responseCode == 200) {
                    // A 200 response must carry a data object, since getData() is used without a
                    // check. An empty or null re list goes to the empty-state branch.
                    final List<MyMatch.ReBean> list = responseResult.getData().getRe();
                    if (list != null && list.size() > 0) {
//                    对list进行一波排序
                        Collections.sort(list, new Comparator() {
                            // The in-place sort puts the earliest mdate first. The adapter and the
                            // click listener share this same list object, so row positions match
                            // the sorted order.
                            @Override
                            public int compare(Object o1, Object o2) {
                                MyMatch.ReBean bean1 = (MyMatch.ReBean) o1;
                                MyMatch.ReBean bean2 = (MyMatch.ReBean) o2;
                                return compareByDate(bean1, bean2);
                            }

                            // For example, getTime() values of 5000 and 3000 give 1, so bean2
                            // sorts ahead of bean1; equal instants give 0. The formatter is
                            // created anew on each call.
                            public int compareByDate(MyMatch.ReBean bean1, MyMatch.ReBean bean2) {
                                int back = 0;
                                String pattern = "yyyy-MM-dd HH:mm:ss";
                                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                                try {
                                    Date c1 = sdf.parse(bean1.getMdate());
                                    Date c2 = sdf.parse(bean2.getMdate());
                                    if (c1.getTime() > c2.getTime()) {
                                        back = 1;
                                    } else if (c1.getTime() < c2.getTime()) {
                                        back = -1;
                                    }
                                } catch (Exception e) {
                                    // A failed parse, including a null mdate, is only logged, and
                                    // the pair is then reported as equal.
                                    e.printStackTrace();
                                }
                                return back;
                            }
                        });
                        loadDataLayout.setStatus(11);
                        MyMatchNoStartAdapter myMatchNoStartAdapter = new MyMatchNoStartAdapter(list);
                        rvShow.setAdapter(myMatchNoStartAdapter);
                        myMatchNoStartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // position indexes the sorted list. Each extra is copied for
                                // Forecast02Activity, with numeric-looking fields turned into
                                // strings by concatenation and type fixed to "spf".
                                MyMatch.ReBean bean = list.get(position);
                                Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                intent.putExtra("id", "" + bean.getId());
                                intent.putExtra("id", "" + bean.getId());
                                intent.putExtra("lsid", "" + bean.getLsid());
                                intent.putExtra("date", bean.getMdate());
                                intent.putExtra("status", "" + bean.getStatus());
                                intent.putExtra("mname", bean.getMname());
                                intent.putExtra("dname", bean.getDname());
                                intent.putExtra("mlog", bean.getMlog());
                                intent.putExtra("dlog", bean.getDlog());
                                intent.putExtra("rounds", bean.getRounds());
                                intent.putExtra("lsname", bean.getLsname());
                                intent.putExtra("jq", "" + bean.getJq());
                                intent.putExtra("sq", "" + bean.getSq());
                                intent.putExtra("type", "spf");
                                startActivity(intent);
                            }
                        });
                    } else {
                        // The empty state hides the reload button and drops the reload listener,
                        // so status 12 cannot be retried until initViews sets a listener again.
                        loadDataLayout.setReloadBtnVisible(false).setEmptyText("暂无数据").setOnReloadListener((LoadDataLayout.OnReloadListener) null).setStatus(12);
                    }
                } else if (responseCode == 4001 || responseCode == 4003) {
                    ToastUtil.show(hostActivity, responseResult.getMsg());
                    startActivity(new Intent(hostActivity, LoginByPassActivity.class));
                    // Finishing the host removes MyMatchActivity from the back stack, so leaving
                    // the login screen does not return to this list.
                    hostActivity.finish();
                } else {
                    // Other codes only show the server message, and the status set earlier stays.
                    ToastUtil.show(hostActivity, responseResult.getMsg());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end share one label, so the analytics duration spans resume to pause.
        MobclickAgent.onPageStart("我的比赛-未开赛");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的比赛-未开赛");
    }
}
