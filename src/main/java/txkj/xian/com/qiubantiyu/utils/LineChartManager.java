/*
 * Builds LineData with one colored line per input series, x labels from 1 to count, and series
 * names taken from a static array that the setters fill. The names are shared by the whole
 * process, so a setter call affects every chart built afterwards. Both public builders hand their
 * series to createLineData in argument order.
 */
package txkj.xian.com.qiubantiyu.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {
    /**
     * Series s takes COLORS[s] and names[s], so at most six series can be passed; a seventh would
     * index past both arrays.
     */
    private static final int[] COLORS = {Color.RED, Color.rgb(255, 152, 0), Color.BLUE, Color.CYAN,
            Color.rgb(76, 175, 80), Color.MAGENTA};
    private static final String[] names = {"", "", "", "", "", ""};

    public static void setFirstSeriesName(String name) {
        names[0] = name;
    }

    public static void setSecondSeriesName(String name) {
        names[1] = name;
    }

    public static void setThirdSeriesName(String name) {
        names[2] = name;
    }

    public static void setFourthSeriesName(String name) {
        names[3] = name;
    }

    public static void setFifthSeriesName(String name) {
        names[4] = name;
    }

    public static void setSixthSeriesName(String name) {
        names[5] = name;
    }

    /**
     * Passes six series in this order, so they take colors and names 0 to 5.
     */
    public static LineData createMultiLineData(Context context, LineChart chart, int count, double[] totalWin, double[] win2,
                                               double[] totalPing, double[] ping2, double[] totalLose, double[] lose2) {
        return createLineData(count, totalWin, win2, totalPing, ping2, totalLose, lose2);
    }

    public static LineData createDualLineData(Context context, LineChart chart, int count, double[] total, double[] values) {
        return createLineData(count, total, values);
    }

    public static void styleChart(LineChart chart, LineData data, Context context) {
        chart.setData(data);
    }

    private static LineData createLineData(int count, double[]... series) {
        List<String> xVals = new ArrayList<>();
        // Labels are 1-based, e.g. count 3 gives 1, 2 and 3.
        for (int i = 0; i < count; i++) {
            xVals.add(String.valueOf(i + 1));
        }
        List<LineDataSet> dataSets = new ArrayList<>();
        for (int s = 0; s < series.length; s++) {
            List<Entry> entries = new ArrayList<>();
            // A null series gives an empty line, and a series shorter than count gives only as
            // many points as it holds, e.g. count 5 with 3 values plots x indexes 0 to 2.
            for (int i = 0; series[s] != null && i < Math.min(count, series[s].length); i++) {
                // Each Entry takes the value and its x index, which lines it up with the label at
                // the same position.
                entries.add(new Entry((float) series[s][i], i));
            }
            LineDataSet dataSet = new LineDataSet(entries, names[s]);
            dataSet.setColor(COLORS[s]);
            dataSet.setLineWidth(1.5f);
            dataSets.add(dataSet);
        }
        return new LineData(xVals, dataSets);
    }
}
