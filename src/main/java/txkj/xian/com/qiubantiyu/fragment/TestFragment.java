/*
 * Fragment that shows a single string, passed under "text" in its arguments Bundle, in the
 * TextView with id text.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseFragment;

public class TestFragment extends BaseFragment {
    @BindView(R.id.text)
    TextView mTextview;
    private String text;

    /**
     * Put the text into the arguments Bundle through this factory, because initViews reads it from
     * there.
     */
    public static TestFragment newInstance(String text) {
        TestFragment instance = new TestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("text", text);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.test;
    }

    @Override
    protected void initViews() {

        // With no arguments, text stays null and setText receives null.
        if (getArguments() != null) {
            text = getArguments().getString("text");
        }
        mTextview.setText(text);
    }

}
