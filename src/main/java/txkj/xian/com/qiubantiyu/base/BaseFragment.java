/*
 * Base for plain fragments. onCreateView inflates getLayoutId, binds ButterKnife, registers with
 * EventBus and calls initViews, and onActivityCreated then runs initData and initListeners. The
 * ButterKnife binding ends in onDestroyView and the EventBus registration ends in onDestroy. Umeng
 * page timing is reported when the fragment is shown or hidden.
 */
package txkj.xian.com.qiubantiyu.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import txkj.xian.com.qiubantiyu.utils.ActivityUtil;

public abstract class BaseFragment extends Fragment {

    protected Activity hostActivity;
    private View rootView;
    private Unbinder unbinder;

    /*
   第一步
   */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this.getActivity();
    }

    /*第二步*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);

        EventBus eventBus = EventBus.getDefault();
        // onCreateView can run again on the same instance after onDestroyView, while registration
        // lasts until onDestroy, so this check keeps EventBus from throwing on a second register.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        initViews();

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // These run after onCreateView, so ButterKnife fields are already bound, and before
        // super.onActivityCreated.
        initData();
        initListeners();
        super.onActivityCreated(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initListeners() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so subclasses must not use them after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(BaseFragment event) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This only runs when show or hide changes visibility, so a fragment that is never hidden
        // gets no onPageStart from here on its first display.
        if (hidden) {
            // 相当于Fragment的onPause
            MobclickAgent.onPageEnd(ActivityUtil.getPageName(this));
        } else {
            // 相当于Fragment的onResume
            MobclickAgent.onPageStart(ActivityUtil.getPageName(this));
        }

    }


}
