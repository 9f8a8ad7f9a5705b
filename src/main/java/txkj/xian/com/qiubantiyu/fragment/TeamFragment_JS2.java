/*
 * Shows the current date's live matches in a pull-to-refresh list, keeps their scores and
 * displayed minute current, and lets the user filter the list and mark matches as collected.
 * loadLiveData fetches the matches and builds the distinct league and odds values, with their
 * counts, for the filter UI. It then applies any cached push updates, sorts the matches into
 * liveList by status and binds a new adapter over filteredList. Event-bus subscribers keep this
 * state current: pushes rewrite scores and status in place, filter events rebuild filteredList
 * from liveList, and cancel events redraw rows. A Handler tick (message 34) recomputes running
 * matches' minutes every 20 seconds until onDestroy clears it.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ganxin.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.MainActivity;
import txkj.xian.com.qiubantiyu.adapter.TeamLiveAdapter2;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.CollectBean;
import txkj.xian.com.qiubantiyu.bean.LiveBean;
import txkj.xian.com.qiubantiyu.bean.Match;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.bean.WebSocketBean;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.ErrorInfo;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.CancelColl;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventJs;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class TeamFragment_JS2 extends BaseLazyLoadFragment {

    @BindView(R.id.rvShow)
    RecyclerView rvShow;// 所有比赛

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Master list in status order, rebuilt only by sortLiveList. Filters, push updates and the
     * minute tick all read from it, and it shares the same bean objects with filteredList, so an
     * edit to a bean shows in both lists.
     */
    private List<LiveBean> liveList = new ArrayList<>();
    /**
     * The adapter is built over this exact list object, so every filter and refresh replaces its
     * contents with clear/addAll and never reassigns the field. applySocketUpdates treats equal
     * sizes with liveList as meaning no filter is active.
     */
    private List<LiveBean> filteredList = new ArrayList<>();
    private TeamLiveAdapter2 liveAdapter;
    ///////////////筛选
    private List<String> leagueKeys = new ArrayList<>();
    /**
     * Distinct non-empty values taken from element [1][1] of the first odds group (index 0).
     * homeCounts is parallel to it by index.
     */
    private List<String> homeOddsValues = new ArrayList<>();
    /**
     * Distinct non-empty values taken from element [1][1] of the third odds group (index 2).
     * awayCounts is parallel to it by index.
     */
    private List<String> awayOddsValues = new ArrayList<>();
    /**
     * One entry per match, formatted as "first|third" with the literal "无" for a missing side.
     * Entries follow the server response order, not the sorted liveList order.
     */
    private List<String> oddsSummaries = new ArrayList<>();
    List<Integer> leagueCounts = new ArrayList<>();
    List<Integer> homeCounts = new ArrayList<>();
    List<Integer> awayCounts = new ArrayList<>();
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Match count of the last response that held at least one match. An empty response leaves the
     * previous value in place.
     */
    private int liveCount;

    public LoadDataLayout getLoadDataLayout() {
        return loadDataLayout;
    }

    /**
     * Each getter returns the live field, not a copy, so a caller holding a list sees it cleared
     * and refilled by the next load.
     */
    public List<String> getOddsSummaries() {
        return oddsSummaries;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public List<Integer> getLeagueCounts() {
        return leagueCounts;
    }

    public List<Integer> getHomeCounts() {
        return homeCounts;
    }

    public List<Integer> getAwayCounts() {
        return awayCounts;
    }

    public RecyclerView getRecyclerView() {
        return rvShow;
    }

    public List<String> getLeagueKeys() {
        return leagueKeys;
    }


    public List<String> getHomeOddsValues() {
        return homeOddsValues;
    }


    public List<String> getAwayOddsValues() {
        return awayOddsValues;
    }

    @Override
    public void initViews() {
        // Sets the initial LoadDataLayout status before any request. Statuses 11, 13 and 14 are
        // set later on success, on failure and when no network is found.
        loadDataLayout.setStatus(10);
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Two-unit divider in the list-line color, drawn after the last row as well.
        LinearItemDecoration build = new LinearItemDecoration.Builder(hostActivity)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(build);
        rvShow.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Drops the pending minute tick (34), and message 17 if queued, so the reload does
                // not leave an older tick running beside the one the new load may schedule.
                if (handler.hasMessages(17)) {
                    handler.removeMessages(17);
                }
                if (handler.hasMessages(34)) {
                    handler.removeMessages(34);
                }
                loadLiveData();
            }
        });
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // A network type of -1 shows status 14 instead of sending a request. This uses the
                // host activity directly, while lazyLoad reaches it through the parent fragment.
                if (((MainActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    //网络重新连接
                    loadLiveData();
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        // First load when the fragment becomes visible. It goes through getParentFragment(), so
        // this fragment expects to be nested in a parent whose activity is a MainActivity.
        if (((MainActivity) getParentFragment().getActivity()).getNetworkType() == -1) {
            loadDataLayout.setStatus(14);
        } else {
            //网络重新连接
            loadLiveData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_js;
    }

    //获取即时比分、直播消息
    private void loadLiveData() {
        // The current date is appended to the path, and the stored token goes in the Authorization
        // header. The callback runs all list building and binding.
        GetRequest<ResponseResult<Match>> responseResultGetRequest = OkGo.<ResponseResult<Match>>get("http://api.livescore.example/LiveScores/get_live/date/" + DateUtils.getCurrentDate())
                .headers("Authorization", CommonDataManage.getToken());
        responseResultGetRequest.execute(new JsonCallback<ResponseResult<Match>>() {
            @Override
            public void onSuccess(Response<ResponseResult<Match>> response) {
                ResponseResult<Match> body = response.body();
                // Only code 200 counts as success. Any other code shows the server message and
                // sets status 13.
                if (body.getCode() == 200) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                    // Clears the three saved filter selections on each successful load, since the
                    // filter lists are rebuilt below and old picks may no longer exist.
                    Map<String, Object> map = new HashMap<>();
                    map.put("matchSelect_js", "");
                    map.put("matchSelect_yp", "");
                    map.put("matchSelect_dxq", "");
                    SpUtils.getInstance().putAll(map);
                    ((MainTeamFragment) getParentFragment()).getShaiXuanJs().setVisibility(View.VISIBLE);
                    List<LiveBean> live = body.getData().getLive();
                    // An empty or null match list skips all rebuilding. The previous adapter,
                    // lists and counts stay in place, and only a toast and a failed refresh
                    // follow.
                    if (live != null && live.size() > 0) {
                        liveCount = live.size();
                        // These three local lists keep every value, including repeats and empty
                        // strings, so Collections.frequency can count them against the distinct
                        // lists.
                        List<String> shuchuLsname = new ArrayList<>();//输出所有联赛名称
                        List<String> shuchuHomeValue = new ArrayList<>();//输出所有主队赔率
                        List<String> shuchuAwayValue = new ArrayList<>();//输出所有客队赔率
                        // The distinct lists are shared with callers through the getters, so they
                        // are cleared and refilled rather than replaced.
                        oddsSummaries.clear();
                        leagueKeys.clear();
                        homeOddsValues.clear();
                        awayOddsValues.clear();
                        for (LiveBean liveModel : live) {
                            String lsname = liveModel.getLsname();
                            shuchuLsname.add(lsname);
                            List<List<List<Object>>> odds = liveModel.getOdds();
                            // A match with no odds gets "无|无" and adds nothing to the value lists.
                            if (odds == null) {
                                oddsSummaries.add("无|无");
                            } else {
                                // Only groups 0 and 2 are read, and each uses element [1][1] cast
                                // to String. For example, group 0 [[a,b],["x","1.5"]] gives "1.5".
                                List<List<Object>> spf = odds.get(0);
                                List<List<Object>> dxq = odds.get(2);//dxq
                                // The four null combinations map to summaries as follows: both
                                // missing gives "无|无", only the third group gives "无|bc", only the
                                // first gives "wc|无", and both give "wc|bc". An empty value is
                                // still recorded in the local list but kept out of the distinct
                                // list.
                                if (spf != null || dxq != null) {
                                    if (spf == null && dxq != null) {
                                        String bc = (String) dxq.get(1).get(1);
                                        shuchuAwayValue.add(bc);
                                        if (!TextUtils.isEmpty(bc) && !awayOddsValues.contains(bc)) {
                                            awayOddsValues.add(bc);
                                        }
                                        oddsSummaries.add("无|" + bc);
                                    } else if (spf != null && dxq == null) {
                                        String wc = (String) spf.get(1).get(1);
                                        shuchuHomeValue.add(wc);
                                        if (!TextUtils.isEmpty(wc) && !homeOddsValues.contains(wc)) {
                                            homeOddsValues.add(wc);
                                        }
                                        oddsSummaries.add(wc + "|" + "无");
                                    } else {
                                        String bc = (String) dxq.get(1).get(1);
                                        String wc = (String) spf.get(1).get(1);
                                        shuchuAwayValue.add(bc);
                                        shuchuHomeValue.add(wc);
                                        if (!TextUtils.isEmpty(bc) && !awayOddsValues.contains(bc)) {
                                            awayOddsValues.add(bc);
                                        }
                                        if (!TextUtils.isEmpty(wc) && !homeOddsValues.contains(wc)) {
                                            homeOddsValues.add(wc);
                                        }
                                        oddsSummaries.add(wc + "|" + bc);

                                    }
                                }else{
                                    oddsSummaries.add("无|无");
                                }

                            }
                            // The key joins name, level and color, so the same league name with a
                            // different level or color becomes a separate entry.
                            if (!leagueKeys.contains(lsname + liveModel.getLslevel() + "|" + liveModel.getLscolor())) {
                                leagueKeys.add(lsname + liveModel.getLslevel() + "|" + liveModel.getLscolor());
                            }
                        }
                        //统计每个联赛的场次
                        leagueCounts.clear();
                        for (int i = 0; i < leagueKeys.size(); i++) {
                            // The count strips exactly one trailing character, the level, from the
                            // part before "|". For example, key "Liga1|red" → "Liga1" → "Liga",
                            // which is counted in the names list. A level printed with two
                            // characters would leave one of them on the name, and that count would
                            // be zero.
                            String[] split = leagueKeys.get(i).split("\\|");
                            int leagueCount = Collections.frequency(shuchuLsname, split[0].substring(0, split[0].length() - 1));
                            leagueCounts.add(leagueCount);
                        }
                        //统计主队赔率
                        homeCounts.clear();
                        for (int i = 0; i < homeOddsValues.size(); i++) {
                            // Counts how many matches carry each distinct value. For example,
                            // values ["1.5","2.0"] with raw ["1.5","2.0","1.5"] give homeCounts
                            // [2,1].
                            int zhuduiPl = Collections.frequency(shuchuHomeValue, homeOddsValues.get(i));
                            homeCounts.add(zhuduiPl);
                        }
                        //统计客队赔率
                        awayCounts.clear();
                        for (int i = 0; i < awayOddsValues.size(); i++) {
                            int keduiPl = Collections.frequency(shuchuAwayValue, awayOddsValues.get(i));
                            awayCounts.add(keduiPl);
                        }
                        //socket 未失败时，用缓存的推送消息更新比赛
                        Boolean socket_fail = (Boolean) SpUtils.getInstance().get("socket_fail", false);
                        if (!socket_fail) {
                            List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);
                            if (all != null && all.size() > 0) {
                                applySocketUpdates(all, live, true);
                            }
                        }
                        //按状态排序后存入liveList
                        sortLiveList(live);
                        filteredList.clear();
                        filteredList.addAll(liveList);
                        // A new adapter and click listeners are created on every successful load,
                        // replacing the previous ones.
                        liveAdapter = new TeamLiveAdapter2(R.layout.match_jishi_rv_item5, filteredList);
                        rvShow.setAdapter(liveAdapter);
                        loadDataLayout.setStatus(11);
                        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Positions index filteredList, which the adapter shows, not
                                // liveList.
                                LiveBean item = filteredList.get(position);
                                List<Integer> res = item.getRes();
                                String typeStatus = "spf";
                                // Picks the first of res[0], res[1], res[2] that is not 2, mapping
                                // to "spf", "yp" and "dxq" in that order. When all three equal 2
                                // it falls back to "spf". For example, res [2,0,1] gives "yp".
                                if (res.get(0).intValue() != 2) {
                                    typeStatus = "spf";
                                } else if (res.get(1).intValue() != 2) {
                                    typeStatus = "yp";
                                } else if (res.get(2).intValue() != 2) {
                                    typeStatus = "dxq";
                                } else {
                                    typeStatus = "spf";
                                }
                                Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                ImageView no = view.findViewById(R.id.collectNo);
                                // The collected state is read from the row's icon, not from
                                // storage. A hidden collectNo icon sends flag=true.
                                if (no.getVisibility() == View.GONE) {
                                    intent.putExtra("flag", true);
                                } else {
                                    intent.putExtra("flag", false);
                                }
                                intent.putExtra("id", "" + item.getId());
                                intent.putExtra("lsid", "" + item.getLsid());
                                intent.putExtra("date", item.getMdate());
                                intent.putExtra("status", "" + item.getStatus());
                                intent.putExtra("mname", item.getMname());
                                intent.putExtra("dname", item.getDname());
                                intent.putExtra("mlog", item.getMlog());
                                intent.putExtra("dlog", item.getDlog());
                                intent.putExtra("rounds", item.getRounds());
                                intent.putExtra("lsname", item.getLsname());
                                // jq and sq come from score positions 0 and 2, which
                                // applySocketUpdates fills with the first field of the home and
                                // away push strings.
                                intent.putExtra("jq", "" + String.valueOf(item.getScore().get(0)));
                                intent.putExtra("sq", "" + String.valueOf(item.getScore().get(2)));
                                intent.putExtra("type", typeStatus);
                                intent.putExtra("liveBean", item);
                                startActivity(intent);
                            }
                        });
                        liveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the collection view is handled. The visible icon decides
                                // whether the tap collects or cancels.
                                switch (view.getId()) {
                                    case R.id.collection:
                                        ImageView collectNo = view.findViewById(R.id.collectNo);
                                        ImageView collectOk = view.findViewById(R.id.collectOk);
                                        if (collectNo.getVisibility() == View.VISIBLE) {
                                            collect(filteredList.get(position), collectNo, collectOk);
                                        } else {
                                            cancelCollection(filteredList.get(position), collectNo, collectOk);
                                        }
                                        break;
                                }

                            }
                        });
                    } else {
                        // Empty list on a 200 response. Unlike the non-200 branch, the load status
                        // is left unchanged.
                        ToastUtil.show(hostActivity, body.getMsg());
                        refreshLayout.finishRefresh(false);
                    }
                } else {
                    ToastUtil.show(hostActivity, body.getMsg());
                    refreshLayout.finishRefresh(false);
                    loadDataLayout.setStatus(13);
                }
            }

            @Override
            public void onError(Response<ResponseResult<Match>> response) {
                // Network or parse failure. The pull indicator stops as failed, the layout shows
                // status 13, and the exception message goes to a toast, the log and ErrorInfo.
                refreshLayout.finishRefresh(false);
                loadDataLayout.setStatus(13);
                ToastUtil.show(hostActivity, response.getException().getMessage());
                Logger.d(response.getException().getMessage());
                ErrorInfo.handleError(response);
            }

        });
    }

    private void cancelCollection(LiveBean bean, ImageView collectNo, ImageView collectOk) {
        // Removes every stored CollectBean whose collid equals this match id, then flips the
        // icons.
        LitePal.deleteAll(CollectBean.class, "collid = ?", "" + bean.getId());
        collectOk.setVisibility(View.GONE);
        collectNo.setVisibility(View.VISIBLE);
        ToastUtil.show(hostActivity, "已取消收藏");
        String ids = (String) SpUtils.getInstance().get("coll_ids", "");
        if (!TextUtils.isEmpty(ids)) {
            // 前补逗号，只删除完整的 id，避免误删以其结尾的其它 id
            String s = ("," + ids).replace("," + bean.getId() + ",", ",").substring(1);
            SpUtils.getInstance().put("coll_ids", s);
        }
    }

    private void collect(LiveBean bean, ImageView collectNo, ImageView collectOk) {
        // The whole bean is stored as JSON alongside its id, so the collected match can be shown
        // without a reload.
        CollectBean collectBean = new CollectBean();
        collectBean.setCollid(bean.getId());
        collectBean.setInfo(new Gson().toJson(bean));
        collectBean.save();
        collectOk.setVisibility(View.VISIBLE);
        collectNo.setVisibility(View.GONE);
        ToastUtil.show(hostActivity, "已收藏");
        String ids = (String) SpUtils.getInstance().get("coll_ids", "");
        // Appends "id," to the comma list, which keeps the trailing-comma format that
        // cancelCollection relies on.
        String s = ids + bean.getId() + ",";
        SpUtils.getInstance().put("coll_ids", s);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSocket(WebsocketHavePush webSocket) {
        List<WebSocketBean> all = LitePal.findAll(WebSocketBean.class);
        if (all != null && all.size() > 0) {
            applySocketUpdates(all, liveList, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void canselco(CancelColl event) {
        if (liveAdapter != null) {
            liveAdapter.notifyDataSetChanged();
        }

    }

    private void applySocketUpdates(List<WebSocketBean> all, List<LiveBean> liveBeanList, boolean sendMsg) {
        // Must be computed before the loop below, because needsRefresh compares the incoming
        // status with each bean's status as it is before the push overwrites it. It is always
        // false on the initial load path.
        boolean resort = !sendMsg && needsRefresh(all, liveBeanList);
        outerLoop:
        for (WebSocketBean ws : all) {
            int wsmid = ws.getStatus();
            int item_mid = ws.getMid();
            String m_cdate = ws.getCdate();
            String m_minfo = ws.getMinfo();
            String d_dinfo = ws.getDinfo();
            for (LiveBean bean : liveBeanList) {
                int mid = bean.getId();
                if (mid == item_mid) {
                    bean.setServertime(m_cdate);
                    // Both strings are comma lists with at least four integer fields. Score takes
                    // fields 0 and 1 of each side, and cards take fields 3 then 2. Example: minfo
                    // "2,1,0,3" and dinfo "1,0,1,0" give score [2,1,1,0] and cards [3,0,0,1].
                    String[] score = m_minfo.split(",");//主队
                    String[] score1 = d_dinfo.split(",");//客队
                    List<Integer> scores2 = new ArrayList<>();
                    List<Integer> scores3 = new ArrayList<>();
                    scores2.add(Integer.parseInt(score[0]));
                    scores2.add(Integer.parseInt(score[1]));
                    scores2.add(Integer.parseInt(score1[0]));
                    scores2.add(Integer.parseInt(score1[1]));
                    bean.setScore(scores2);
                    scores3.add(Integer.parseInt(score[3]));
                    scores3.add(Integer.parseInt(score[2]));
                    scores3.add(Integer.parseInt(score1[3]));
                    scores3.add(Integer.parseInt(score1[2]));
                    bean.setCards(scores3);
                    bean.setStatus(wsmid);
                    final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Date servertime = df.parse(m_cdate);
                        Date parse = df.parse(DateUtils.formatDateTime(System.currentTimeMillis()));
                        long time = parse.getTime();
                        long betMillion = time - servertime.getTime();
                        // Whole minutes between the push's cdate and now, both read in the same
                        // pattern. Status 1 shows the minutes up to 45, then "45'+". Status 3 adds
                        // 45, so 10 minutes gives "55'", and anything past 90 shows "90'+".
                        long miniuts = betMillion / 60000;
                        switch (wsmid) {
                            case 1:
                                bean.setTime(miniuts > 45 ? "45'+" : "" + miniuts + "'");
                                // Every branch jumps to the next push once a bean matches, so each
                                // push updates at most one bean, the first with that id.
                                continue outerLoop;
                            case 3:
                                bean.setTime(miniuts + 45 > 90 ? "90'+" : "" + (miniuts + 45) + "'");
                                continue outerLoop;
                            default:
                                continue outerLoop;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A bad cdate leaves this bean's score, cards and status already updated
                        // but its time unchanged. It ends the bean scan for this push only, and
                        // the next push is still processed.
                        break;
                    }
                }
            }
        }
        if (sendMsg) {
            handler.sendEmptyMessageDelayed(34, 20 * 1000);
        } else {
            if (resort) {
                sortLiveList(liveList);
            }
            // Equal sizes are taken to mean no filter is active, so the full list is copied back
            // and redrawn. While a filter is shown, beans still change in place but no redraw or
            // tick is scheduled here.
            if (filteredList.size() == liveList.size()) {
                filteredList.clear();
                filteredList.addAll(liveList);
                if (liveAdapter != null) {
                    liveAdapter.notifyDataSetChanged();
                    handler.sendEmptyMessageDelayed(34, 20 * 1000);
                }
            }
        }
    }

    /**
     * Returns at the first push that qualifies. The status compared is the one on the bean before
     * the push is applied.
     */
    private boolean needsRefresh(List<WebSocketBean> all, List<LiveBean> liveBeanList) {
        //推送中有状态>=4的比赛，或有比赛由未开始(0)变为进行中(1)时，需要重新排序
        for (WebSocketBean ws : all) {
            int item_mid = ws.getMid();
            int wsmid = ws.getStatus();
            // Any push with status 4 or higher forces a resort, even if no listed match has that
            // id.
            if (wsmid >= 4) {
                return true;
            }
            for (int i = 0, liveListSize = liveBeanList.size(); i < liveListSize; i++) {
                LiveBean bean = liveBeanList.get(i);
                int mid = bean.getId();
                int curmid = bean.getStatus();
                // Only a not-started (0) to in-play (1) change counts here. Other status changes
                // below 4 keep the current order.
                if (mid == item_mid && curmid == 0 && wsmid == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShaixuan(MatchFilterEventJs matchFilterEvent) {
        // Each filter rebuilds filteredList from the full liveList, so a new filter replaces the
        // previous one rather than narrowing it. Flags other than 1 and 2 are ignored.
        switch (matchFilterEvent.getFlag()) {
            case 1:
                //联赛
                String str = matchFilterEvent.getStr();
                // The string ends with one separator, which is dropped before splitting. Each
                // entry then loses its last character, the level, as in leagueCounts. For example,
                // "Liga1|Cup2|" → ["Liga1","Cup2"] → names "Liga" and "Cup".
                str = str.substring(0, str.length() - 1);
                String[] split = str.split("\\|");
                List<LiveBean> liveBeans = new ArrayList<>();
                for (LiveBean liveBean : liveList) {
                    String lsname = liveBean.getLsname();
                    for (int i = 0; i < split.length; i++) {
                        if (lsname.equals(split[i].substring(0, split[i].length() - 1))) {
                            liveBeans.add(liveBean);
                        }
                    }
                }
                filteredList.clear();
                filteredList.addAll(liveBeans);
                if (liveAdapter != null) {
                    liveAdapter.notifyDataSetChanged();
                }

                break;
            case 2:
                //赔率
                String rq = matchFilterEvent.getRq();
                String dxq = matchFilterEvent.getDxq();
                List<LiveBean> liveBeans1 = new ArrayList<>();
                liveBeans1.clear();
                // The string "未开盘", when it is among the chosen values, also admits matches with
                // no odds or a missing group. When both rq and dxq are empty, no branch runs and
                // filteredList stays as it was.
                if (!TextUtils.isEmpty(rq) && TextUtils.isEmpty(dxq)) {
                    //只有让球
                    rq = rq.substring(0, rq.length() - 1);
                    String[] split1 = rq.split("\\|");
                    List<String> strings = Arrays.asList(split1);
                    boolean b = strings.contains("未开盘");
                    for (LiveBean liveBean : liveList) {
                        final List<List<List<Object>>> odds = liveBean.getOdds();
                        if (odds != null) {
                            // Only rq is set, so matching uses element [1][1] of odds group 0.
                            List<List<Object>> wdl = odds.get(0);
                            if (wdl != null) {
                                String wc = (String) wdl.get(1).get(1);
                                if (!TextUtils.isEmpty(wc) && strings.contains(wc)) {
                                    liveBeans1.add(liveBean);
                                }
                            } else {
                                if (b) {
                                    liveBeans1.add(liveBean);
                                }
                            }
                        } else {
                            if (b) {
                                liveBeans1.add(liveBean);
                            }
                        }
                    }
                    filteredList.clear();
                    filteredList.addAll(liveBeans1);
                    if (liveAdapter != null) {
                        liveAdapter.notifyDataSetChanged();
                    }

                } else if (TextUtils.isEmpty(rq) && !TextUtils.isEmpty(dxq)) {
                    //只有大小球
                    dxq = dxq.substring(0, dxq.length() - 1);
                    String[] split1 = dxq.split("\\|");
                    List<String> strings = Arrays.asList(split1);
                    boolean b = strings.contains("未开盘");
                    for (LiveBean liveBean : liveList) {
                        final List<List<List<Object>>> odds = liveBean.getOdds();
                        if (odds != null) {
                            // Only dxq is set, so matching uses element [1][1] of odds group 2,
                            // despite the variable name.
                            List<List<Object>> wdl = odds.get(2);
                            if (wdl != null) {
                                String wc = (String) wdl.get(1).get(1);
                                if (!TextUtils.isEmpty(wc) && strings.contains(wc)) {
                                    liveBeans1.add(liveBean);
                                }
                            } else {
                                if (b) {
                                    liveBeans1.add(liveBean);
                                }
                            }
                        } else {
                            if (b) {
                                liveBeans1.add(liveBean);
                            }
                        }
                    }
                    filteredList.clear();
                    filteredList.addAll(liveBeans1);
                    if (liveAdapter != null) {
                        liveAdapter.notifyDataSetChanged();
                    }
                } else if (!TextUtils.isEmpty(rq) && !TextUtils.isEmpty(dxq)) {
                    // When both are set, the first pass keeps the rq matches in liveBeans2, and
                    // the second pass keeps only those that also match dxq, giving the
                    // intersection.
                    List<LiveBean> liveBeans2 = new ArrayList<>();
                    rq = rq.substring(0, rq.length() - 1);
                    String[] split1 = rq.split("\\|");
                    dxq = dxq.substring(0, dxq.length() - 1);
                    String[] split2 = dxq.split("\\|");
                    List<String> strings1 = Arrays.asList(split1);
                    List<String> strings2 = Arrays.asList(split2);
                    boolean b = strings1.contains("未开盘");
                    boolean b1 = strings2.contains("未开盘");
                    for (LiveBean liveBean : liveList) {
                        final List<List<List<Object>>> odds = liveBean.getOdds();
                        if (odds != null) {
                            final List<List<Object>> wdl = odds.get(0);
                            if (wdl != null) {
                                final String wc = (String) wdl.get(1).get(1);
                                if (!TextUtils.isEmpty(wc) && strings1.contains(wc)) {
                                    liveBeans2.add(liveBean);
                                }
                            } else {
                                if (b) {
                                    liveBeans2.add(liveBean);
                                }
                            }
                        } else {
                            if (b) {
                                liveBeans2.add(liveBean);
                            }
                        }
                    }
                    for (LiveBean liveBean : liveBeans2) {
                        final List<List<List<Object>>> odds = liveBean.getOdds();
                        if (odds != null) {
                            final List<List<Object>> dxqjs = odds.get(2);
                            if (dxqjs != null) {
                                final String wc = (String) dxqjs.get(1).get(1);
                                if (!TextUtils.isEmpty(wc) && strings2.contains(wc)) {
                                    liveBeans1.add(liveBean);
                                }
                            } else {
                                if (b1) {
                                    liveBeans1.add(liveBean);
                                }
                            }
                        } else {
                            if (b1) {
                                liveBeans1.add(liveBean);
                            }
                        }
                    }
                    filteredList.clear();
                    filteredList.addAll(liveBeans1);
                    if (liveAdapter != null) {
                        liveAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds liveList whatever list is passed in. Passing liveList itself works because all
     * beans go into the local buckets before liveList is cleared.
     */
    private void sortLiveList(List<LiveBean> liveBeanList) {
        List<LiveBean> notStartedList = new ArrayList<>();
        List<LiveBean> inPlayList = new ArrayList<>();
        List<LiveBean> liveSList = new ArrayList<>();
        List<LiveBean> liveBList = new ArrayList<>();
        for (LiveBean bean : liveBeanList) {
            int status = bean.getStatus();
            // Final order is statuses 1–3, then 0, then 4, then 5, 6 and 9. Any other status is
            // left out of liveList entirely. Not-started and finished buckets keep input order.
            switch (status) {
                case 0:
                    notStartedList.add(bean);
                    break;
                case 1:
                case 2:
                case 3:
                    inPlayList.add(bean);
                    // Sorting after each insert yields the same order as one sort at the end:
                    // ascending start time from mdate, and on a tie ascending league id.
                    Collections.sort(inPlayList, new Comparator<LiveBean>() {
                        @Override
                        public int compare(LiveBean o1, LiveBean o2) {
                            String date1 = o1.getMdate();
                            String date2 = o2.getMdate();
                            Long dt1 = DateUtils.parseDateTime(date1);
                            Long dt2 = DateUtils.parseDateTime(date2);
                            if (dt1 > dt2) {
                                return 1;
                            } else if (dt1 < dt2) {
                                return -1;
                            } else {
                                //当检测到开赛日期field相等的时候按联赛id排序
                                int lsid1 = o1.getLsid();
                                int lsid2 = o2.getLsid();
                                if (lsid1 > lsid2) {
                                    return 1;
                                } else if (lsid1 < lsid2) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                    });
                    break;
                case 4:
                    liveSList.add(bean);
                    break;
                case 5:
                case 6:
                case 9:
                    liveBList.add(bean);
                    break;
                default:
                    break;
            }
        }
        // Cleared only after every bucket is filled, which is why the input may be liveList
        // itself.
        liveList.clear();
        liveList.addAll(inPlayList);
        liveList.addAll(notStartedList);

        liveList.addAll(liveSList);
        liveList.addAll(liveBList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending message, which stops the 20-second tick from firing after the
        // fragment is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Runs on the thread that creates the fragment. Message 34 is the only case handled here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 34:
                    // Index i is a position in liveList. The adapter row is looked up in
                    // filteredList, which holds the same bean objects.
                    for (int i = 0; i < liveList.size(); i++) {
                        LiveBean liveBean = liveList.get(i);
                        int status = liveBean.getStatus();
                        // Only status 1 and status 3 matches have a running minute. Others keep
                        // whatever time was last set.
                        if (status == 1 || status == 3) {
                            String servertime = liveBean.getServertime();
                            // A match with no servertime yet keeps its old time, but its row is
                            // still redrawn below.
                            if (!TextUtils.isEmpty(servertime)) {
                                final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date servertimed = df.parse(servertime);
                                    Date parse = df.parse(DateUtils.formatDateTime(System.currentTimeMillis()));
                                    long time1 = parse.getTime();
                                    long betMillion = time1 - servertimed.getTime();
                                    long miniuts = betMillion / 60000;
                                    switch (status) {
                                        case 1:
                                            liveBean.setTime(miniuts > 45 ? "45'+" : "" + miniuts + "'");
                                            break;
                                        case 3:
                                            // Same rule as applySocketUpdates: minutes since
                                            // servertime plus 45, shown as "90'+" past 90.
                                            long l = miniuts + 45;
                                            liveBean.setTime(l > 90 ? "90'+" : "" + l + "'");
                                            break;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            int pos = filteredList.indexOf(liveBean);
                            if (liveAdapter != null && pos >= 0) {
                                liveAdapter.notifyItemChanged(pos);
                            }
                        }
                    }
                    // Clears any extra tick that applySocketUpdates queued, so only one 20-second
                    // cycle stays pending.
                    removeMessages(34);
                    handler.sendEmptyMessageDelayed(34, 20 * 1000);
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports page start and end to analytics as the tab becomes visible or hidden, under a
        // fixed page name.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("比赛-即时");
        } else {
            MobclickAgent.onPageEnd("比赛-即时");
        }
    }
}
