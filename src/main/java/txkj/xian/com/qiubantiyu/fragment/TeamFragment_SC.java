/*
 * Shows the matches with status 4 for one day, picked from a horizontal strip of 100 dates, and
 * lets the list be narrowed by league or by two odds values. initViews builds both lists and fills
 * the date strip; lazyLoad, the reload button and date clicks all go through loadLives. loadLives
 * keeps status-4 entries in allLives, rebuilds the league and odds tallies returned by the
 * getters, and installs a fresh adapter over displayLives. EventBus events then rewrite
 * displayLives from allLives, or just rebind rows. Collecting a match writes a LitePal row and
 * keeps a comma-terminated id list in SpUtils under "coll_ids"; the parent fragment is cast to
 * MainTeamFragment without checks.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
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
import com.tuyenmonkey.mkloader.MKLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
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
import txkj.xian.com.qiubantiyu.adapter.TimeSelectAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.CollectBean;
import txkj.xian.com.qiubantiyu.bean.DateSelect;
import txkj.xian.com.qiubantiyu.bean.LiveBean;
import txkj.xian.com.qiubantiyu.bean.Match;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.CommonDataManage;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.event.CancelColl;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventWc;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

//完场
public class TeamFragment_SC extends BaseLazyLoadFragment {
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.timeSelect)
    RecyclerView timeSelect;
    /**
     * A new instance is installed on each successful non-empty load; it stays null until then,
     * which is why the event handlers check it.
     */
    private TeamLiveAdapter2 adapter;
    /**
     * Entries backing the date strip; the click handler moves the checked flag so that only the
     * entry at selectedIndex carries it.
     */
    private List<DateSelect> dateList = new ArrayList<>();
    private Calendar calendar;
    @BindView(R.id.loading)
    MKLoader loading;
    private List<String> leagueKeys = new ArrayList<>();// 刷选用的联赛列表
    private List<String> homeOdds = new ArrayList<String>();// odds[0] 的盘口取值（去重）
    private List<String> awayOdds = new ArrayList<String>();// odds[2] 的盘口取值（去重）
    private List<String> oddsSummaries = new ArrayList<>();// 赔率概要
    List<Integer> leagueCounts = new ArrayList<>(); //联赛场次
    List<Integer> homeOddsCounts = new ArrayList<>(); //odds[0] 各盘口的场次
    List<Integer> awayOddsCounts = new ArrayList<>(); //odds[2] 各盘口的场次
    private int liveCount;//已完场的场次数
    private List<LiveBean> allLives = new ArrayList<>();//全部数据
    private List<LiveBean> displayLives = new ArrayList<>();//用于显示的已筛选数据
    /**
     * Index into dateList of the checked date; setupTimeSelect starts it at the last entry, 99.
     */
    private int selectedIndex;
    private String requestedDate;//最近一次请求的日期
    public RecyclerView getRvShow() {
        return rvShow;
    }

    /**
     * These getters return the fields themselves, not copies, so callers see lists that loadLives
     * clears and refills on each load.
     */
    public List<String> getLeagueKeys() {
        return leagueKeys;
    }

    public List<String> getHomeOdds() {
        return homeOdds;
    }

    public List<String> getAwayOdds() {
        return awayOdds;
    }

    public List<String> getOddsSummaries() {
        return oddsSummaries;
    }

    /**
     * Parallel to leagueKeys by index: leagueCounts.get(i) is the number of matches for
     * leagueKeys.get(i).
     */
    public List<Integer> getLeagueCounts() {
        return leagueCounts;
    }

    /**
     * Parallel to homeOdds by index; awayOddsCounts pairs with awayOdds the same way.
     */
    public List<Integer> getHomeOddsCounts() {
        return homeOddsCounts;
    }

    public List<Integer> getAwayOddsCounts() {
        return awayOddsCounts;
    }

    /**
     * Set only when a load returns matches, and reset to 0 by a date click.
     */
    public int getLiveCount() {
        return liveCount;
    }

    /**
     * Sets status 10 on loadDataLayout before any data exists, then builds the date strip and the
     * vertical match list, with 2-unit dividers that also follow the last row.
     */
    @Override
    public void initViews() {
        loadDataLayout.setStatus(10);
        setupTimeSelect();
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration.Builder(hostActivity).setSize(2.0f).setColorRes(R.color.list_line).setIncludeLastDivider(true).build();
        rvShow.addItemDecoration(itemDecoration);
        rvShow.setLayoutManager(manager);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // Unlike lazyLoad, this reads MainActivity straight from getActivity(); it always
                // reloads yesterday's date, not the date checked in the strip.
                if (((MainActivity) getActivity()).getNetworkType() == -1) {
                    loadDataLayout.setStatus(14);
                } else {
                    loadLives(DateUtils.getYesterdayDate(), true);
                }
            }
        });
    }
    /**
     * Dates run from 100 days ago up to yesterday: one entry for day -100, 98 unchecked entries
     * for days -99 to -2, then a checked entry for day -1, giving 100 entries at indexes 0 to 99.
     */
    private void setupTimeSelect() {
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity, LinearLayoutManager.HORIZONTAL, false);
        LinearItemDecoration itemDecoration = new LinearItemDecoration.Builder(hostActivity)
                .setSize(2.0f).setColorRes(R.color.list_line).setIncludeLastDivider(false).build();
        timeSelect.addItemDecoration(itemDecoration);
        timeSelect.setLayoutManager(manager);
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -100);
        // This first entry uses the one-argument constructor, so its checked state is whatever
        // DateSelect defaults to.
        dateList.add(new DateSelect(DateUtils.formatDate(calendar.getTime())));
        for (int i = 0; i < 98; i++) {
            calendar.add(Calendar.DATE, 1);
            dateList.add(new DateSelect(DateUtils.formatDate(calendar.getTime()), false));
        }
        calendar.add(Calendar.DATE, 1);
        dateList.add(new DateSelect(DateUtils.formatDate(calendar.getTime()), true));
        final TimeSelectAdapter adapter = new TimeSelectAdapter(R.layout.team_sc_time_recycler_item,dateList);
        // Scrolling to the last position puts yesterday, the date lazyLoad requests, in view
        // first.
        timeSelect.scrollToPosition(adapter.getItemCount() - 1);
        timeSelect.setAdapter(adapter);
        selectedIndex = adapter.getItemCount()-1;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Clicking the already checked date skips the swap but still clears the data and
                // reloads below.
                if (!dateList.get(position).isChecked()){
                    dateList.get(selectedIndex).setChecked(false);
                    dateList.get(position).setChecked(true);
                    selectedIndex = position;
                    adapter1.notifyDataSetChanged();
                }

                // Empties the aggregates so the coming response builds them from scratch;
                // displayLives and the adapter keep the old rows until that response arrives.
                allLives.clear();
                oddsSummaries.clear();
                leagueKeys.clear();
                homeOdds.clear();
                awayOdds.clear();
                leagueCounts.clear();
                homeOddsCounts.clear();
                awayOddsCounts.clear();
                liveCount = 0;

                // isFirst is false here, so the MKLoader overlay is shown while the request runs.
                loadLives(dateList.get(position).getDate(),false);
            }
        });
    }
    /**
     * On first load, a network type of -1 from MainActivity sets status 14 and sends no request;
     * otherwise yesterday is requested with isFirst true, so no spinner appears.
     */
    @Override
    public void lazyLoad() {
        if (((MainActivity) getParentFragment().getActivity()).getNetworkType() == -1) {
            loadDataLayout.setStatus(14);
        } else {
            loadLives(DateUtils.getYesterdayDate(), true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_sc;
    }
    /**
     * Stores date in requestedDate before sending, so both callbacks can tell whether a newer
     * request has started since.
     */
    private void loadLives(final String date, final boolean isFirst) {
        requestedDate = date;
        if (!isFirst) {
            loading.setVisibility(View.VISIBLE);
        }
        // GET with the date appended to the path, the token from CommonDataManage.getToken() in
        // the Authorization header, and the body parsed by JsonCallback into
        // ResponseResult<Match>.
        OkGo.<ResponseResult<Match>>get("https://api.scores.example/LiveScores/get_live/date/" + date)
                .headers("Authorization", CommonDataManage.getToken())
                .execute(new JsonCallback<ResponseResult<Match>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<Match>> response) {
                        // Drops replies for a date no longer requested: if day A and then day B
                        // are clicked quickly, A's late reply is ignored and cannot mix into B's
                        // lists.
                        if (!date.equals(requestedDate)) {
                            return;
                        }
                        ResponseResult<Match> result = response.body();
                        // Any code other than 200 only shows the server's msg as a toast; the
                        // spinner and the layout status are left as they are.
                        if (result.getCode() == 200) {
                            if (loading != null) {
                                loading.setVisibility(View.GONE);
                            }
                            // Only entries with status 4 are appended; case 4 falls through into
                            // an empty default, so each match is added once. allLives is appended
                            // to, not replaced, and only the date-click handler clears it
                            // beforehand.
                            for (LiveBean live : result.getData().getLive()) {
                                switch (live.getStatus()) {
                                    case 4:
                                        allLives.add(live);
                                    default:
                                }
                            }
                            if (allLives.size() > 0) {
                                //重新选择后清空选择的信息
                                loadDataLayout.setStatus(11);
                                // Resets the three stored filter selections to empty strings, so
                                // choices made for earlier data no longer apply to this list.
                                Map<String, Object> maps = new HashMap<>();
                                maps.put("matchSelect_js_wc", "");
                                maps.put("matchSelect_yp_wc", "");
                                maps.put("matchSelect_dxq_wc", "");
                                SpUtils.getInstance().putAll(maps);

                                ((MainTeamFragment)getParentFragment()).getShaiXuanWc().setVisibility(View.VISIBLE);
                                liveCount = allLives.size();
                                //赔率概要的处理
                                List<String> homeOdd = new ArrayList<String>();
                                List<String> awayOdd = new ArrayList<String>();
                                List<String> leagues = new ArrayList<>();
                                oddsSummaries.clear();
                                leagueKeys.clear();
                                homeOdds.clear();
                                awayOdds.clear();
                                // Adds exactly one oddsSummaries entry per match, in allLives
                                // order, as "home|away" with 无 for a missing side. home is element
                                // [1][1] of odds[0] and away is element [1][1] of odds[2], both
                                // cast to String; for example odds[0][1][1] = "0.5" with a null
                                // odds[2] gives "0.5|无".
                                for (LiveBean live : allLives) {
                                    String league = live.getLsname();
                                    leagues.add(league);
                                    List<List<List<Object>>> odds = live.getOdds();
                                    String home = null;
                                    String away = null;
                                    if (odds == null) {
                                        oddsSummaries.add("无|无");
                                    } else {
                                        List<List<Object>> spf = odds.get(0);
                                        List<List<Object>> dx = odds.get(2);
                                        if (spf == null && dx == null) {
                                            oddsSummaries.add("无|无");
                                        } else if (spf == null && dx != null) {
                                            away = (String) dx.get(1).get(1);
                                            awayOdd.add(away);
                                            if (!TextUtils.isEmpty(away) && !awayOdds.contains(away))
                                                awayOdds.add(away);
                                            oddsSummaries.add("无|" + away);
                                        } else if (spf != null && dx == null) {
                                            home = (String) spf.get(1).get(1);
                                            homeOdd.add(home);
                                            if (!TextUtils.isEmpty(home) && !homeOdds.contains(home))
                                                homeOdds.add(home);
                                            oddsSummaries.add(home + "|无");
                                        } else {
                                            away = (String) dx.get(1).get(1);
                                            home = (String) spf.get(1).get(1);
                                            awayOdd.add(away);
                                            homeOdd.add(home);
                                            if (!TextUtils.isEmpty(away) && !awayOdds.contains(away)) {
                                                awayOdds.add(away);
                                            }
                                            if (!TextUtils.isEmpty(home) && !homeOdds.contains(home))
                                                homeOdds.add(home);
                                            oddsSummaries.add(home + "|" + away);
                                        }
                                    }
                                    // The key is league name + level + "|" + colour, kept once:
                                    // lsname "L", level 1 and colour "c" give "L1|c".
                                    if (!leagueKeys.contains(league + live.getLslevel() + "|" + live.getLscolor())) {
                                        leagueKeys.add(league + live.getLslevel() + "|" + live.getLscolor());
                                    }
                                }
                                leagueCounts.clear();
                                // Splitting "L1|c" on "|" gives "L1"; dropping its last character
                                // gives "L", and the count is how many entries in leagues equal
                                // "L". This recovers the name only when the level is one
                                // character.
                                for (int i = 0; i < leagueKeys.size(); i++) {
                                    String st[] = leagueKeys.get(i).split("\\|");
                                    leagueCounts.add(Collections.frequency(leagues, st[0].substring(0, st[0].length() - 1)));
                                }
                                homeOddsCounts.clear();
                                // For example homeOdd ["0.5","1","0.5"] with homeOdds ["0.5","1"]
                                // gives homeOddsCounts [2,1].
                                for (int i = 0; i < homeOdds.size(); i++) {
                                    homeOddsCounts.add(Collections.frequency(homeOdd, homeOdds.get(i)));
                                }
                                awayOddsCounts.clear();
                                for (int i = 0; i < awayOdds.size(); i++) {
                                    awayOddsCounts.add(Collections.frequency(awayOdd, awayOdds.get(i)));
                                }
                                // displayLives starts as a full copy. The filters replace its
                                // contents in place, and because the adapter holds this same list
                                // object, notifyDataSetChanged is enough to show them.
                                displayLives.clear();
                                displayLives.addAll(allLives);
                                // A new adapter is created on each load, so both click listeners
                                // are attached again to it.
                                adapter = new TeamLiveAdapter2(R.layout.match_jishi_rv_item5, displayLives);
                                rvShow.setAdapter(adapter);
                                //点击条目进入比赛详情
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // position indexes displayLives, the adapter's own list,
                                        // so it still maps correctly after filtering.
                                        LiveBean bean = displayLives.get(position);
                                        List<Integer> res = bean.getRes();
                                        String type;
                                        // type follows the first of res[0], res[1], res[2] that is
                                        // not 2, giving spf, yp or dxq; if all three are 2 it
                                        // falls back to spf. For example res [2,0,2] gives yp.
                                        if (res.get(0) != 2) {
                                            type = "spf";
                                        } else if (res.get(1) != 2) {
                                            type = "yp";
                                        } else if (res.get(2) != 2) {
                                            type = "dxq";
                                        } else {
                                            type = "spf";
                                        }
                                        Intent intent = new Intent(hostActivity, Forecast02Activity.class);
                                        ImageView collect_no = view.findViewById(R.id.collectNo);
                                        // flag is true when the row's collectNo icon is hidden,
                                        // which is the state collect() leaves it in.
                                        if (collect_no.getVisibility() == View.GONE) {
                                            intent.putExtra("flag", true);
                                        } else {
                                            intent.putExtra("flag", false);
                                        }
                                        intent.putExtra("id", bean.getId() + "");
                                        intent.putExtra("lsid", bean.getLsid() + "");
                                        intent.putExtra("date", bean.getMdate());
                                        intent.putExtra("status", bean.getStatus() + "");
                                        intent.putExtra("mname", bean.getMname());
                                        intent.putExtra("dname", bean.getDname());
                                        intent.putExtra("mlog", bean.getMlog());
                                        intent.putExtra("dlog", bean.getDlog());
                                        intent.putExtra("rounds", bean.getRounds());
                                        intent.putExtra("lsname", bean.getLsname());
                                        intent.putExtra("liveBean", bean);
                                        // jq and sq come from score[0] and score[2], passed as
                                        // strings.
                                        intent.putExtra("jq", bean.getScore().get(0) + "");
                                        intent.putExtra("sq", bean.getScore().get(2) + "");
                                        intent.putExtra("type", type);
                                        startActivity(intent);
                                    }
                                });


                                // Both icons are looked up inside the clicked collection view, so
                                // they must be its descendants in the item layout; a visible
                                // collectNo means not yet collected.
                                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        switch (view.getId()) {
                                            case R.id.collection:
                                                final ImageView collect_no = view.findViewById(R.id.collectNo);
                                                final ImageView collect_ok = view.findViewById(R.id.collectOk);
                                                if (collect_no.getVisibility() == View.VISIBLE) {
                                                    collect(displayLives.get(position), collect_no, collect_ok);
                                                } else {
                                                    cancelCollect(displayLives.get(position), collect_no, collect_ok);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            } else {
                                ((MainTeamFragment)getParentFragment()).getShaiXuanWc().setVisibility(View.VISIBLE);
                                loadDataLayout.setStatus(12);
                            }

                        } else {
                            ToastUtil.show(hostActivity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ResponseResult<Match>> response) {
                        if (!date.equals(requestedDate)) {
                            return;
                        }
                        if (loading != null) {
                            loading.setVisibility(View.GONE);
                        }
                        if (loadDataLayout != null) {
                            loadDataLayout.setStatus(LoadDataLayout.ERROR);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
    //取消收藏方法
    private void cancelCollect(LiveBean bean, ImageView collect_no, ImageView collect_ok) {
        //从本地数据库中删除数据
        LitePal.deleteAll(CollectBean.class, "collid = ?", bean.getId() + "");
        // After the LitePal rows whose collid matches are deleted, the icons flip back to the
        // not-collected state.
        collect_ok.setVisibility(View.GONE);
        collect_no.setVisibility(View.VISIBLE);
        ToastUtil.show(hostActivity, "已取消收藏");
        //SP里之前存放的收藏ids内也要删除对应的id
        String coll_ids = (String) SpUtils.getInstance().get("coll_ids", "");
        if (!TextUtils.isEmpty(coll_ids)) {
            // The leading "," makes every id comma-bounded, so ",id," matches whole ids only;
            // String.replace removes every occurrence, and substring(1) drops the added comma.
            // Example: "3,7," without id 3 becomes ",3,7," then ",7," then "7,"; "37,7," without
            // id 7 keeps "37,".
            String new_coll_ids = ("," + coll_ids).replace("," + bean.getId() + ",", ",").substring(1);
            SpUtils.getInstance().put("coll_ids", new_coll_ids);
        }
    }
    //收藏方法
    private void collect(LiveBean bean, ImageView collect_no, ImageView collect_ok) {
        // Stores the match id plus the whole bean serialized by Gson, saved through LitePal.
        CollectBean cBean = new CollectBean();
        cBean.setCollid(bean.getId());
        cBean.setInfo(new Gson().toJson(bean));
        cBean.save();
        collect_ok.setVisibility(View.VISIBLE);
        collect_no.setVisibility(View.GONE);
        ToastUtil.show(hostActivity, "已收藏");
        //SP里要加上当前场次的id，
        String coll_ids = (String) SpUtils.getInstance().get("coll_ids", "");
        // Each id is followed by a comma: "" becomes "5,", then "5,9,". cancelCollect's removal
        // depends on this format.
        coll_ids += bean.getId() + ",";

        SpUtils.getInstance().put("coll_ids", coll_ids);

    }
    //取消收藏的接口回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void canselco(CancelColl cc) {
        // Only rebinds the existing rows; displayLives itself is unchanged.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    //筛选数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateShaixuan(MatchFilterEventWc mf) {
        // Flag 1 filters by league and flag 2 by odds; any other flag does nothing. Each case
        // rebuilds displayLives from allLives, so a new event replaces the earlier result rather
        // than stacking on it.
        switch (mf.getFlag()) {
            case 1:
                String sb = mf.getStr();
                // Example: "A1|B2|" loses its last character to give "A1|B2", which splits into
                // "A1" and "B2"; each piece loses its last character, giving "A" and "B". A match
                // is kept when its lsname equals one of them.
                String str = sb.substring(0, sb.length() - 1);
                String st[] = str.split("\\|");
                List<LiveBean> lives1 = new ArrayList<>();
                for (LiveBean live : allLives) {
                    String name = live.getLsname();
                    for (int i = 0; i < st.length; i++) {
                        if (name.equals(st[i].substring(0, st[i].length() - 1))) {
                            lives1.add(live);
                        }
                    }
                }
                displayLives.clear();
                displayLives.addAll(lives1);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // rq selects values of odds[0][1][1] and dxq values of odds[2][1][1]; each string
                // loses its last character and is split on "|". Choosing 未开盘 also keeps matches
                // whose odds, or that odds group, are null, while an empty odds string is never
                // kept. Example: rq "0.5|未开盘|" keeps "0.5" matches and those without odds[0].
                String rq = mf.getRq();
                String dxq = mf.getDxq();
                List<LiveBean> lives = new ArrayList<>();
                lives.clear();
                if (!TextUtils.isEmpty(rq) && TextUtils.isEmpty(dxq)) {//只有rq
                    String str1 = rq.substring(0, rq.length() - 1);
                    List<String> arr;
                    String[] st1 = str1.split("\\|");
                    arr = Arrays.asList(st1);
                    boolean has = arr.contains("未开盘");
                    for (LiveBean live : allLives) {
                        List<List<List<Object>>> odds = live.getOdds();
                        if (odds == null) {
                            if (has) {
                                lives.add(live);
                            }
                        } else {
                            List<List<Object>> odd = odds.get(0);
                            if (odd == null) {
                                if (has) {
                                    lives.add(live);
                                }
                            } else {
                                String odds_h = (String) odd.get(1).get(1);
                                if (!TextUtils.isEmpty(odds_h)) {
                                    if (arr.contains(odds_h)) {
                                        lives.add(live);
                                    }
                                }
                            }
                        }
                    }
                    displayLives.clear();
                    displayLives.addAll(lives);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                } else if (TextUtils.isEmpty(rq) && !TextUtils.isEmpty(dxq)) {
                    // Only dxq is set, so the same test runs against odds[2].
                    String str2 = dxq.substring(0, dxq.length() - 1);
                    List<String> arr1;
                    String[] st2 = str2.split("\\|");
                    arr1 = Arrays.asList(st2);
                    boolean has1 = arr1.contains("未开盘");
                    for (LiveBean live : allLives) {
                        List<List<List<Object>>> odds = live.getOdds();
                        if (odds == null) {
                            if (has1) {
                                lives.add(live);
                            }
                        } else {
                            List<List<Object>> odd = odds.get(2);
                            if (odd == null) {
                                if (has1) {
                                    lives.add(live);
                                }
                            } else {
                                String odds_h = (String) odd.get(1).get(1);
                                if (!TextUtils.isEmpty(odds_h)) {
                                    if (arr1.contains(odds_h)) {
                                        lives.add(live);
                                    }
                                }
                            }
                        }
                    }
                    displayLives.clear();
                    displayLives.addAll(lives);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else if (!TextUtils.isEmpty(rq) && !TextUtils.isEmpty(dxq)) {
                    // Both are set: the rq pass fills liveBeans1 and the dxq pass runs on that
                    // list, so a match must pass both. If both are empty, no branch runs and
                    // displayLives stays as it was.
                    List<LiveBean> liveBeans1 = new ArrayList<>();
                    String str1 = rq.substring(0, rq.length() - 1);
                    String str2 = dxq.substring(0, dxq.length() - 1);
                    List<String> arr;
                    String[] st1 = str1.split("\\|");
                    String[] st2 = str2.split("\\|");
                    arr = Arrays.asList(st1);
                    List<String> arr1 = Arrays.asList(st2);
                    boolean has1 = arr.contains("未开盘");
                    boolean has2 = arr1.contains("未开盘");
                    for (LiveBean live : allLives) {
                        List<List<List<Object>>> odds = live.getOdds();
                        if (odds == null) {
                            if (has1) {
                                liveBeans1.add(live);
                            }
                        } else {
                            List<List<Object>> odd = odds.get(0);
                            if (odd == null) {
                                if (has1) {
                                    liveBeans1.add(live);
                                }
                            } else {
                                String odds_h = (String) odd.get(1).get(1);
                                if (!TextUtils.isEmpty(odds_h)) {
                                    if (arr.contains(odds_h)) {
                                        liveBeans1.add(live);
                                    }
                                }
                            }
                        }
                    }
                    for (LiveBean live1 : liveBeans1) {
                        List<List<List<Object>>> odds1 = live1.getOdds();
                        if (odds1 == null) {
                            if (has2) {
                                lives.add(live1);
                            }
                        } else {
                            List<List<Object>> odd1 = odds1.get(2);
                            if (odd1 == null) {
                                if (has2) {
                                    lives.add(live1);
                                }
                            } else {
                                String odds_h1 = (String) odd1.get(1).get(1);
                                if (!TextUtils.isEmpty(odds_h1)) {
                                    if (arr1.contains(odds_h1)) {
                                        lives.add(live1);
                                    }
                                }
                            }
                        }
                    }
                    displayLives.clear();
                    displayLives.addAll(lives);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and end are reported with the same page name, paired by visibility changes.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("比赛-完场");
        } else {
            MobclickAgent.onPageEnd("比赛-完场");
        }
    }

}
