/*
 * Match analysis screen that fetches five blocks of data from the DataAnalysis endpoints and fills
 * seven vertical lists plus summary rows. newInstance builds the fragment, initViews copies its
 * arguments into fields, and initData then fires every request. Later tab clicks and checkbox
 * changes re-request only the affected block. Each callback treats a code other than 200, or an
 * empty list, as no data and switches the matching placeholder or section before setting a fresh
 * adapter. The home and away recent-form queries read homeNum, awayNum and the checkbox states at
 * request time.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.activity.MatchDetailActivity;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv00Adapter;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv01Adapter;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv02Adapter;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv03Adapter;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv04Adapter;
import txkj.xian.com.qiubantiyu.adapter.FenXiRv05Adapter;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.bean.FenXi_BeiSaiPm;
import txkj.xian.com.qiubantiyu.bean.FenXi_HistoryJZ;
import txkj.xian.com.qiubantiyu.bean.FenXi_JiFenPm;
import txkj.xian.com.qiubantiyu.bean.FenXi_JinQiZhanJi;
import txkj.xian.com.qiubantiyu.bean.FenXi_TongPei;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;

/**
 * 分析：同赔、杯赛/积分排名、交战历史、近期战绩
 */
public class YuCeFenXiFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Every request path is this prefix plus an endpoint name and slash-separated ids.
     */
    private static final String BASE_URL = "http://api.sportsapp.example/DataAnalysis/";

    @BindView(R.id.root)
    NestedScrollView root;
    @BindView(R.id.rvShow00)
    RecyclerView rvShow00;
    @BindView(R.id.rvShow01)
    RecyclerView rvShow01;
    @BindView(R.id.rvShow02)
    RecyclerView rvShow02;
    @BindView(R.id.rvShow03)
    RecyclerView rvShow03;
    @BindView(R.id.rvShow04)
    RecyclerView rvShow04;
    @BindView(R.id.rvShow05)
    RecyclerView rvShow05;
    @BindView(R.id.rvShow06)
    RecyclerView rvShow06;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.dName)
    TextView dName;
    /**
     * Recent-form filters: ctm and ctg feed the home request and csm and csg the away request, as
     * the last two path flags.
     */
    @BindView(R.id.ctm)
    CheckBox ctm;
    @BindView(R.id.ctg)
    CheckBox ctg;
    @BindView(R.id.csm)
    CheckBox csm;
    @BindView(R.id.csg)
    CheckBox csg;
    /**
     * Placeholders shown instead of a list when it has no rows: noData00 for same-odds, noData for
     * history, noData1 and noData2 for home and away recent form.
     */
    @BindView(R.id.noData00)
    TextView noData00;
    @BindView(R.id.noData1)
    TextView noData1;
    @BindView(R.id.noData2)
    TextView noData2;
    @BindView(R.id.noData)
    TextView noData;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    /**
     * History tabs; loadHistory highlights one of them and resets the other two.
     */
    @BindView(R.id.tabAll)
    RoundTextView tabAll;
    @BindView(R.id.tabTSS)
    RoundTextView tabTSS;
    @BindView(R.id.tabTZK)
    RoundTextView tabTZK;
    @BindView(R.id.gs)
    LinearLayout gs;
    /**
     * Recent-match count toggles, 10 or 20, for the home side (mnum) and the away side (dnum).
     */
    @BindView(R.id.mnum10)
    RoundTextView mnum10;
    @BindView(R.id.mnum20)
    RoundTextView mnum20;
    @BindView(R.id.dnum10)
    RoundTextView dnum10;
    @BindView(R.id.dnum20)
    RoundTextView dnum20;
    /**
     * Summary row for head-to-head history, filled by loadHistory through showSummary; the
     * tvnum101 and tvnum102 rows below do the same for home and away recent form.
     */
    @BindView(R.id.tvnum100_01)
    TextView tvnum100_01;
    @BindView(R.id.tvnum100_name)
    TextView tvnum100_name;
    @BindView(R.id.tvnum100_sheng)
    TextView tvnum100_sheng;
    @BindView(R.id.tvnum100_ping)
    TextView tvnum100_ping;
    @BindView(R.id.tvnum100_fu)
    TextView tvnum100_fu;
    @BindView(R.id.tvnum101_01)
    TextView tvnum101_01;
    @BindView(R.id.tvnum101_name)
    TextView tvnum101_name;
    @BindView(R.id.tvnum101_sheng)
    TextView tvnum101_sheng;
    @BindView(R.id.tvnum101_ping)
    TextView tvnum101_ping;
    @BindView(R.id.tvnum101_fu)
    TextView tvnum101_fu;
    @BindView(R.id.tvnum102_01)
    TextView tvnum102_01;
    @BindView(R.id.tvnum102_name)
    TextView tvnum102_name;
    @BindView(R.id.tvnum102_sheng)
    TextView tvnum102_sheng;
    @BindView(R.id.tvnum102_ping)
    TextView tvnum102_ping;
    @BindView(R.id.tvnum102_fu)
    TextView tvnum102_fu;
    @BindView(R.id.bspm)
    LinearLayout bspm;

    /**
     * Copied from the arguments in initViews. Every request URL is built from these, so they must
     * be set before initData runs.
     */
    private int matchId;
    private int leagueId;
    private String homeName;
    private String awayName;
    /**
     * Number of recent matches requested per side; only 10 or 20 are ever assigned, and both start
     * at 10.
     */
    private int homeNum = 10;
    private int awayNum = 10;

    /**
     * The keys written here must match the ones initViews reads. A fragment created any other way
     * has null arguments, and initViews would fail on getArguments().
     */
    public static YuCeFenXiFragment newInstance(int matchId, int leagueId, String homeName, String awayName) {
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("leagueId", leagueId);
        args.putString("homeName", homeName);
        args.putString("awayName", awayName);
        YuCeFenXiFragment fragment = new YuCeFenXiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yuce_fenxi;
    }

    @Override
    protected void initViews() {
        matchId = getArguments().getInt("matchId");
        leagueId = getArguments().getInt("leagueId");
        homeName = getArguments().getString("homeName");
        awayName = getArguments().getString("awayName");
        mName.setText(homeName);
        dName.setText(awayName);
        tv01.setText(homeName);
        tv02.setText(awayName);
        // Every list sits inside the NestedScrollView root, so its own nested scrolling is turned
        // off and the outer view scrolls the whole page.
        for (RecyclerView rv : new RecyclerView[]{rvShow00, rvShow01, rvShow02, rvShow03, rvShow04, rvShow05, rvShow06}) {
            rv.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
            rv.setNestedScrollingEnabled(false);
        }
        // All clicks and checkbox changes are routed to this fragment's onClick and
        // onCheckedChanged.
        for (View v : new View[]{tabAll, tabTSS, tabTZK, mnum10, mnum20, dnum10, dnum20}) {
            v.setOnClickListener(this);
        }
        for (CheckBox box : new CheckBox[]{ctm, ctg, csm, csg}) {
            box.setOnCheckedChangeListener(this);
        }
    }

    @Override
    protected void initData() {
        // The six requests run concurrently and may finish in any order; each callback touches
        // only its own views, so the order does not matter.
        loadTongPei();
        loadCupRank();
        loadJiFen();
        loadHistory(0);
        loadRecent(1);
        loadRecent(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tabAll:
                // Tab ids map to history types 0, 1 and 2.
                loadHistory(0);
                break;
            case R.id.tabTSS:
                loadHistory(1);
                break;
            case R.id.tabTZK:
                loadHistory(2);
                break;
            case R.id.mnum10:
            case R.id.mnum20:
                // The count is stored before the reload because loadRecent reads homeNum both for
                // the highlight and for the URL.
                homeNum = v.getId() == R.id.mnum10 ? 10 : 20;
                loadRecent(1);
                break;
            case R.id.dnum10:
            case R.id.dnum20:
                awayNum = v.getId() == R.id.dnum10 ? 10 : 20;
                loadRecent(2);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // ctm and ctg belong to the home side and any other box to the away side. The new state is
        // not passed on, because loadRecent reads every box itself.
        loadRecent(buttonView == ctm || buttonView == ctg ? 1 : 2);
    }

    /**
     * Gives the chosen button white text on the title color and resets the rest to black_6 on
     * white. Callers pass all siblings so that the old highlight is cleared.
     */
    private void select(RoundTextView selected, RoundTextView... others) {
        selected.setTextColor(getResources().getColor(R.color.white));
        selected.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
        for (RoundTextView other : others) {
            other.setTextColor(getResources().getColor(R.color.black_6));
            other.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Fills one summary row, e.g. total 10, win 6, draw 2, lose 2 show 近10场, the team name, 6胜, 2平
     * and 2负.
     */
    private void showSummary(TextView count, TextView name, TextView sheng, TextView ping, TextView fu,
                             String team, int total, int win, int draw, int lose) {
        count.setText("近" + total + "场");
        name.setText(team);
        sheng.setText(win + "胜");
        ping.setText(draw + "平");
        fu.setText(lose + "负");
    }

    //同赔：其他比赛中出现过相同初赔的公司，点击查看这些比赛
    private void loadTongPei() {
        OkGo.<ResponseResult<FenXi_TongPei>>get(BASE_URL + "gettongpei/" + matchId)
                .execute(new JsonCallback<ResponseResult<FenXi_TongPei>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<FenXi_TongPei>> response) {
                        ResponseResult<FenXi_TongPei> body = response.body();
                        // A code other than 200 counts as an empty list, which leaves noData00
                        // visible and the list without an adapter. rows is final so that the click
                        // listener below can index it by position.
                        final List<List<String>> rows = body.getCode() == 200 ? body.getData().getCmy() : null;
                        boolean empty = rows == null || rows.isEmpty();
                        noData00.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (empty) {
                            return;
                        }
                        FenXiRv00Adapter adapter = new FenXiRv00Adapter(R.layout.fenxi_rv00_item, rows);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // The clicked row's item 0 becomes the name extra and item 1 the
                                // bid extra, sent along with this match id.
                                Intent intent = new Intent(hostActivity, MatchDetailActivity.class);
                                intent.putExtra("name", rows.get(position).get(0));
                                intent.putExtra("mid", matchId);
                                intent.putExtra("bid", rows.get(position).get(1));
                                startActivity(intent);
                            }
                        });
                        rvShow00.setAdapter(adapter);
                    }
                });
    }

    /**
     * Cup ranking: the whole bspm section is hidden when the code is not 200 or there are no rows.
     */
    private void loadCupRank() {
        OkGo.<ResponseResult<FenXi_BeiSaiPm>>get(BASE_URL + "getcuprank/" + matchId + "/" + leagueId)
                .execute(new JsonCallback<ResponseResult<FenXi_BeiSaiPm>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<FenXi_BeiSaiPm>> response) {
                        ResponseResult<FenXi_BeiSaiPm> body = response.body();
                        List<FenXi_BeiSaiPm.CuprankBean> list = body.getCode() == 200 ? body.getData().getCuprank() : null;
                        boolean empty = list == null || list.isEmpty();
                        bspm.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (!empty) {
                            rvShow01.setAdapter(new FenXiRv01Adapter(R.layout.fenxi_rv01_item, list));
                        }
                    }
                });
    }

    /**
     * League tables: emptiness is judged from getMtm alone. When getMtm has rows, ll is shown and
     * getDtm fills rvShow03 using the same row layout.
     */
    private void loadJiFen() {
        OkGo.<ResponseResult<FenXi_JiFenPm>>get(BASE_URL + "getjifen/" + matchId + "/" + leagueId)
                .execute(new JsonCallback<ResponseResult<FenXi_JiFenPm>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<FenXi_JiFenPm>> response) {
                        ResponseResult<FenXi_JiFenPm> body = response.body();
                        FenXi_JiFenPm data = body.getCode() == 200 ? body.getData() : null;
                        boolean empty = data == null || data.getMtm() == null || data.getMtm().isEmpty();
                        ll.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (!empty) {
                            rvShow02.setAdapter(new FenXiRv02Adapter(R.layout.fenxi_rv02_item, data.getMtm()));
                            rvShow03.setAdapter(new FenXiRv03Adapter(R.layout.fenxi_rv02_item, data.getDtm()));
                        }
                    }
                });
    }

    //交战历史 type：0 全部，1 同赛事，2 同主客
    private void loadHistory(final int type) {
        // The tab is highlighted before the request, so it changes at once. Type 0 selects tabAll
        // and resets tabTSS and tabTZK; type 1 selects tabTSS and resets tabAll and tabTZK; type 2
        // selects tabTZK and resets tabAll and tabTSS.
        select(type == 0 ? tabAll : type == 1 ? tabTSS : tabTZK,
                type == 0 ? tabTSS : tabAll, type == 2 ? tabTSS : tabTZK);
        OkGo.<ResponseResult<FenXi_HistoryJZ>>get(BASE_URL + "gethistory/" + matchId + "/" + type)
                .execute(new JsonCallback<ResponseResult<FenXi_HistoryJZ>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<FenXi_HistoryJZ>> response) {
                        ResponseResult<FenXi_HistoryJZ> body = response.body();
                        FenXi_HistoryJZ data = body.getCode() == 200 ? body.getData() : null;
                        boolean empty = data == null || data.getHistory() == null || data.getHistory().isEmpty();
                        noData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rvShow04.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (empty) {
                            // With no data, the summary still shows the home team name with every
                            // count at zero, so figures from the previous tab do not linger.
                            showSummary(tvnum100_01, tvnum100_name, tvnum100_sheng, tvnum100_ping, tvnum100_fu, homeName, 0, 0, 0, 0);
                            return;
                        }
                        // getRes supplies win, draw and lose counts at indexes 0, 1 and 2, shown
                        // under the home team name. The total is the number of history rows.
                        List<Integer> res = data.getRes();
                        showSummary(tvnum100_01, tvnum100_name, tvnum100_sheng, tvnum100_ping, tvnum100_fu, homeName,
                                data.getHistory().size(), res.get(0), res.get(1), res.get(2));
                        rvShow04.setAdapter(new FenXiRv04Adapter(R.layout.fenxi_rv04_item, data.getHistory(), homeName));
                    }
                });
    }

    //近期战绩 side：1 主队，2 客队；可只看同主客、同赛事
    private void loadRecent(final int side) {
        // side is also the path segment sent to the server: 1 for home, 2 for away.
        final boolean home = side == 1;
        int num = home ? homeNum : awayNum;
        if (home) {
            select(num == 10 ? mnum10 : mnum20, num == 10 ? mnum20 : mnum10);
        } else {
            select(num == 10 ? dnum10 : dnum20, num == 10 ? dnum20 : dnum10);
        }
        // ctm or csm gives the sameVenue flag and ctg or csg the sameLeague flag; both are read
        // here, when the request is built.
        boolean sameVenue = home ? ctm.isChecked() : csm.isChecked();
        boolean sameLeague = home ? ctg.isChecked() : csg.isChecked();
        // For example, the home side with homeNum 20 and only ctm checked requests
        // getrecent/matchId/1/20/1/0.
        OkGo.<ResponseResult<FenXi_JinQiZhanJi>>get(BASE_URL + "getrecent/" + matchId + "/" + side + "/" + num
                + "/" + (sameVenue ? 1 : 0) + "/" + (sameLeague ? 1 : 0))
                .execute(new JsonCallback<ResponseResult<FenXi_JinQiZhanJi>>() {
                    @Override
                    public void onSuccess(Response<ResponseResult<FenXi_JinQiZhanJi>> response) {
                        ResponseResult<FenXi_JinQiZhanJi> body = response.body();
                        List<FenXi_JinQiZhanJi.RecentBean> list = body.getCode() == 200 ? body.getData().getRecent() : null;
                        // team is chosen from the captured side flag, so each callback fills the
                        // right half even if the other side's response arrives first.
                        String team = home ? homeName : awayName;
                        int win = 0, draw = 0, lose = 0;
                        if (list != null) {
                            for (FenXi_JinQiZhanJi.RecentBean bean : list) {
                                // Results are tallied by their end label. A row with any other
                                // label counts toward the total only, e.g. 10 rows with 6 胜, 2 平,
                                // 1 负 and 1 other show 近10场, 6胜, 2平, 1负.
                                if ("胜".equals(bean.getEnd())) {
                                    win++;
                                } else if ("平".equals(bean.getEnd())) {
                                    draw++;
                                } else if ("负".equals(bean.getEnd())) {
                                    lose++;
                                }
                            }
                        }
                        // A code other than 200 or a null list gives a total of 0, which shows the
                        // placeholder and hides the list.
                        int total = list == null ? 0 : list.size();
                        if (home) {
                            showSummary(tvnum101_01, tvnum101_name, tvnum101_sheng, tvnum101_ping, tvnum101_fu, team, total, win, draw, lose);
                        } else {
                            showSummary(tvnum102_01, tvnum102_name, tvnum102_sheng, tvnum102_ping, tvnum102_fu, team, total, win, draw, lose);
                        }
                        (home ? noData1 : noData2).setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        RecyclerView rv = home ? rvShow05 : rvShow06;
                        rv.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                        // With no rows, the previous adapter stays in place but its list is
                        // hidden. Both sides use FenXiRv05Adapter with the fenxi_rv04_item layout.
                        if (total > 0) {
                            rv.setAdapter(new FenXiRv05Adapter(R.layout.fenxi_rv04_item, list, team));
                        }
                    }
                });
    }
}
