/*
 * Lists the matches stored as collected: each CollectBean row is read from LitePal, its JSON info
 * is parsed into a LiveBean, and the results fill liveBeans, which TeamLiveAdapter2 displays.
 * Tapping a row opens Forecast02Activity with that match's fields and a type string derived from
 * its res values. Tapping a row's R.id.collection child while its collectNo image is not visible
 * removes the match from liveBeans, from the LitePal table and from the comma-separated coll_ids
 * preference, then posts CancelColl; a CancelColl event rebuilds liveBeans from storage.
 * refreshHandler runs its own 20-second cycle that recomputes the displayed minute of first- and
 * second-half matches in forecastList.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.TeamLiveAdapter2;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.CollectBean;
import txkj.xian.com.qiubantiyu.bean.LiveBean;
import txkj.xian.com.qiubantiyu.bean.TodayForecast;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.dialog.LoadingDialog;
import txkj.xian.com.qiubantiyu.event.CancelColl;
import txkj.xian.com.qiubantiyu.utils.DateUtils;
import txkj.xian.com.qiubantiyu.utils.SpUtils;

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvShow)
    RecyclerView rvShow;
    private TeamLiveAdapter2 adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows the 34 message rewrites in place; only entries with status 1 or 3 change.
     */
    private List<TodayForecast.BasicBean> forecastList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * The adapter is built on this list and both click listeners read it by position, so every
     * change is made here first and followed by notifyDataSetChanged.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();
    // 17: 刷新列表; 34: 每 20 秒更新进行中比赛的时间
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        MyCollectionActivity.this.refreshHandler.sendEmptyMessageDelayed(34, 20000L);
                    }
                    // Drops any 17 messages still queued, so a burst of refresh requests collapses
                    // into this one.
                    removeMessages(17);
                    break;
                case 34:
                    for (int i = 0; i < forecastList.size(); i++) {
                        TodayForecast.BasicBean basicBean = forecastList.get(i);
                        int status = basicBean.getStatus();
                        // Only status 1 and 3 rows get a new time and an item refresh; the others
                        // are left untouched.
                        if (status == 1 || status == 3) {
                            String serverTime = basicBean.getServertime();
                            if (!TextUtils.isEmpty(serverTime)) {
                                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    Date startDate = format.parse(serverTime);
                                    // 已进行的秒数
                                    long seconds = (format.parse(DateUtils.formatDateTime(System.currentTimeMillis()))
                                            .getTime() - startDate.getTime()) / 1000L;
                                    switch (status) {
                                        case 1:
                                            // 上半场
                                            basicBean.setStatus(1);
                                            // Minutes are seconds / 60, truncated: 1500 s shows
                                            // 25', while 3000 s gives 50, which is over 45, so
                                            // 45'+ is shown.
                                            basicBean.setTime(seconds / 60L > 45L ? "45'+" : seconds / 60L + "'");
                                            break;
                                        case 3:
                                            // 下半场
                                            basicBean.setStatus(3);
                                            // Second-half minutes add 45 to the elapsed minutes:
                                            // 1800 s gives 30 + 45 = 75', while 3000 s gives 95,
                                            // over 90, so 90'+ is shown.
                                            basicBean.setTime(seconds / 60L + 45L > 90L ? "90'+" : seconds / 60L + 45L + "'");
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (ParseException e) {
                                    // On a parse failure the row keeps its previous time but is
                                    // still refreshed below.
                                    e.printStackTrace();
                                }
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                    // Clearing pending 34 messages before posting the next one keeps a single
                    // pending update, even when a 17 message has also scheduled one.
                    removeMessages(34);
                    MyCollectionActivity.this.refreshHandler.sendEmptyMessageDelayed(34, 20000L);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的收藏");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        LinearItemDecoration decoration = new LinearItemDecoration.Builder(this)
                .setSize(2.0F)
                .setColorRes(R.color.list_line)
                .setIncludeLastDivider(true)
                .build();
        rvShow.addItemDecoration(decoration);
        rvShow.setLayoutManager(layoutManager);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadCollections();
    }

    private void loadCollections() {
        // An empty table leaves liveBeans empty, so the load_empty view set below is shown.
        List<CollectBean> collectBeanList = LitePal.findAll(CollectBean.class);
        for (CollectBean collectBean:collectBeanList
             ) {
            LiveBean liveBean = new Gson().fromJson(collectBean.getInfo(), LiveBean.class);
            liveBeans.add(liveBean);
        }
        adapter = new TeamLiveAdapter2(R.layout.match_jishi_rv_item5, liveBeans);
        View emptyView = View.inflate(this, R.layout.load_empty, null);
        adapter.setEmptyView(emptyView);
        rvShow.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                LiveBean data = liveBeans.get(position);
                List<Integer> res = data.getRes();
                String type = "";
                if (res != null) {
                    // Takes the first res entry that is not 2: index 0 gives spf, 1 gives yp, 2
                    // gives dxq; a null res or all three equal to 2 gives spf, and [2, 1, 0] gives
                    // yp. Each index read must exist and be non-null, since the comparison unboxes
                    // it.
                    Integer spfType = res.get(0);
                    if (spfType != 2) {
                        type = "spf";
                    } else {
                        Integer bqcType = res.get(1);
                        if (bqcType != 2) {
                            type = "yp";
                        } else {
                            Integer dxqType = res.get(2);
                            if (dxqType != 2) {
                                type = "dxq";
                            }else {
                                type = "spf";
                            }
                        }
                    }
                }else {
                    type = "spf";
                }
                Intent intent = new Intent(MyCollectionActivity.this, Forecast02Activity.class);
                // Here view is the whole row; flag is true only when its collectNo image is GONE,
                // and false when it is VISIBLE or INVISIBLE.
                if ( ((ImageView) view.findViewById(R.id.collectNo)).getVisibility() == View.GONE) {
                    intent.putExtra("flag", true);
                }else {
                    intent.putExtra("flag", false);
                }
                intent.putExtra("id", "" + data.getId());
                intent.putExtra("lsid", "" + data.getLsid());
                intent.putExtra("date", data.getMdate());
                intent.putExtra("status", "" + data.getStatus());
                intent.putExtra("mname", data.getMname());
                intent.putExtra("dname", data.getDname());
                intent.putExtra("mlog", data.getMlog());
                intent.putExtra("dlog", data.getDlog());
                intent.putExtra("rounds", data.getRounds());
                intent.putExtra("lsname", data.getLsname());
                // Passes score entries 0 and 2, so score needs at least three entries; a null
                // entry is sent as the text null.
                intent.putExtra("jq", "" + String.valueOf(data.getScore().get(0)));
                intent.putExtra("sq", "" + String.valueOf(data.getScore().get(2)));
                intent.putExtra("type", type);
                // The whole LiveBean also travels as an extra, which requires it to be Parcelable
                // or Serializable.
                intent.putExtra("liveBean", data);
                startActivity(intent);

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String collId;
                switch (view.getId()) {
                    case R.id.collection:
                      // view is the tapped R.id.collection child itself, so collectNo is searched
                      // within it rather than the whole row; any visibility other than VISIBLE,
                      // including INVISIBLE, lets the removal run.
                      if  ( ((ImageView) view.findViewById(R.id.collectNo)).getVisibility() != View.VISIBLE) {
                          LiveBean liveBean = liveBeans.get(position);
                          // Removing before notifyDataSetChanged redraws without the row; the rows
                          // after it each move up one position.
                          liveBeans.remove(liveBean);
                          adapter.notifyDataSetChanged();
                          // Deletes every stored CollectBean whose collid equals this match id, so
                          // duplicates go too.
                          LitePal.deleteAll(CollectBean.class, "collid=?", "" + liveBean.getId());
                          collId = (String) SpUtils.getInstance().get("coll_ids","");
                          if (!TextUtils.isEmpty(collId)) {
                              // The leading comma lets the first id match as well: with coll_ids
                              // 3,7,12 and id 7, ,3,7,12 becomes ,3,12 and then 3,12; with id 3 it
                              // becomes 7,12.
                              collId = ("," + collId).replace("," + liveBean.getId() + ",", ",").substring(1);
                              SpUtils.getInstance().put("coll_ids", collId);
                          }
                          EventBus.getDefault().post(new CancelColl());
                      }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reloads the rows from the stored collections, so a match collected or uncollected on another
     * screen shows here as stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollection(CancelColl cancelColl) {
        // Relies on adapter having been created by loadCollections; the list is cleared first so
        // stored rows are not appended twice.
        liveBeans.clear();
        for (CollectBean collectBean : LitePal.findAll(CollectBean.class)) {
            liveBeans.add(new Gson().fromJson(collectBean.getInfo(), LiveBean.class));
        }
        adapter.notifyDataSetChanged();
    }
}
