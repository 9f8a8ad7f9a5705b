/*
 * Test screen that shows the APK's channel followed directly by the device id, with no separator,
 * and offers a start click handler that builds a toast message.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.walle.WalleChannelReader;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.utils.AppUtils;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class TinkerTestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinker_test);
        TextView tvChannel = (TextView) findViewById(R.id.tvChannel);
        // Walle returns the fallback "default" when no channel is written into the package.
        String mChannel = WalleChannelReader.getChannel(TinkerTestActivity.this, "default");
        tvChannel.setText(mChannel + AppUtils.getDeviceId(TinkerTestActivity.this));
    }

    public void start(View view) {
        ToastUtil.show(TinkerTestActivity.this, "修复前：" + (6 / 0));
    }
}
