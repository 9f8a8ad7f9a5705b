/*
 * Shows a line chart of odds curves passed in by the launching Intent, in one of three layouts
 * chosen by an integer "flag" extra, and closes without a transition. onCreate inflates the
 * layout, registers the activity with the shared ActivityManager through a weak reference, finds
 * the chart, the close button and two panels, then calls loadChartData. loadChartData reads double
 * arrays from the Intent and hands them to LineChartManager, first to build the LineData and then
 * to style the chart with it. onDestroy removes the instance registered in onCreate, and onResume
 * and onPause report the screen to the analytics agent.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.utils.ActivityManager;
import txkj.xian.com.qiubantiyu.utils.LineChartManager;
import txkj.xian.com.qiubantiyu.utils.StatusBarUtil;

public class ChartActivity extends Activity {

    LineChart lineChart;
    ImageView closeButton;
    LinearLayout panel1;
    LinearLayout panel2;
    private LineData lineData;
    /**
     * Weak reference to this activity, created in onCreate and used both to register the activity
     * with ActivityManager and to remove it in onDestroy.
     */
    private WeakReference<Activity> activityRef = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_chart);
        StatusBarUtil.setStatusBar(this);

        if (activityRef == null) {
            activityRef = new WeakReference<Activity>(this);
        }
        //添加到栈
        ActivityManager.getInstance().addActivity(activityRef.get());
        lineChart = (LineChart) findViewById(R.id.chart);
        closeButton = (ImageView) findViewById(R.id.close);
        panel1 = (LinearLayout) findViewById(R.id.ll01);
        panel2 = (LinearLayout) findViewById(R.id.ll02);
        loadChartData();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the chart from Intent extras. A missing "flag" defaults to 1, so an Intent carrying
     * only "totalWin" and "win2" produces the two-line home-win chart. Flag values other than 0, 1
     * and 2 leave the chart without data.
     */
    public void loadChartData() {
        Intent intent = getIntent();
        if (intent != null) {
            int flag = intent.getIntExtra("flag", 1);
            if (flag == 0) {
                double totalWin[] = intent.getDoubleArrayExtra("totalWin");
                double win2[] = intent.getDoubleArrayExtra("win2");
                double totalPing[] = intent.getDoubleArrayExtra("totalPing");
                double ping2[] = intent.getDoubleArrayExtra("ping2");
                double totalLose[] = intent.getDoubleArrayExtra("totalLose");
                double lose2[] = intent.getDoubleArrayExtra("lose2");
                /**
                 * 六条曲线图的情况
                 */
                lineChart.setDescription("");
                // The point count comes from win2 alone: for a win2 of 12 values, max is 12 and is
                // passed to createMultiLineData as the number of points.
                int max = win2.length;//以数组长度确定chart显示点的个数
                // The six series names are set through static calls before the data is built, one
                // for each array passed below.
                LineChartManager.setFirstSeriesName("");
                LineChartManager.setSecondSeriesName("");
                LineChartManager.setThirdSeriesName("");
                LineChartManager.setFourthSeriesName("");
                LineChartManager.setFifthSeriesName("");
                LineChartManager.setSixthSeriesName("");
                lineData = LineChartManager.createMultiLineData(
                        ChartActivity.this, lineChart, max, totalWin, win2, totalPing, ping2,
                        totalLose, lose2);
                // Styling needs the finished LineData, so it must come after the create call.
                LineChartManager.styleChart(lineChart, lineData, ChartActivity.this);
            } else if (flag == 1) { // 主胜
                // The two-line layouts hide both panels; only the six-line layout (flag 0) leaves
                // them visible.
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                double totalWin[] = intent.getDoubleArrayExtra("totalWin");
                double win2[] = intent.getDoubleArrayExtra("win2");
                lineChart.setDescription("主赢变赔曲线对比图");
                int max = win2.length;
                LineChartManager.setFirstSeriesName("");
                LineChartManager.setSecondSeriesName("");
                lineData = LineChartManager.createDualLineData(
                        ChartActivity.this, lineChart, max, totalWin, win2);
                LineChartManager.styleChart(lineChart, lineData, ChartActivity.this);
            } else if (flag == 2) { // 大球
                panel1.setVisibility(View.GONE);
                panel2.setVisibility(View.GONE);
                // The big-ball chart reads the same "totalWin" and "win2" keys as the home-win
                // chart; only the description text differs.
                double totalWin[] = intent.getDoubleArrayExtra("totalWin");
                double win2[] = intent.getDoubleArrayExtra("win2");
                lineChart.setDescription("大球变赔曲线对比图");
                int max = win2.length;
                LineChartManager.setFirstSeriesName("");
                LineChartManager.setSecondSeriesName("");
                lineData = LineChartManager.createDualLineData(
                        ChartActivity.this, lineChart, max, totalWin, win2);
                LineChartManager.styleChart(lineChart, lineData, ChartActivity.this);
            }
        }
    }

    @Override
    public void finish() {
        // Passing 0 for both the enter and exit animation removes the transition for every call to
        // finish, including the one from the close button.
        super.finish();
        //禁用系统给Activity默认的动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从栈中删除
        ActivityManager.getInstance().removeActivity(activityRef.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics calls are paired: each onResume report is matched by the onPause report
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
