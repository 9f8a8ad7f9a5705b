/*
 * Loads a fragment's data only once its view exists and ViewPager marks it visible through the
 * user-visible hint. lazyLoadPending is armed in onCreateView and used up by whichever trigger
 * comes first: the hint already being true at that moment, or a later setUserVisibleHint(true).
 * lazyLoad therefore runs at most once per created view; onDestroyView disarms the flag and the
 * next onCreateView arms it again. View binding and EventBus registration follow the same pattern
 * as BaseFragment.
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

/**
 * 在ViewPager+Fragment的模式下根据可见性状态懒加载数据
 */
public abstract class BaseLazyLoadFragment extends Fragment {
    protected View rootView;
    protected Activity hostActivity;
    private Unbinder unbinder;
    //是否处于等待加载
    private boolean lazyLoadPending = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hostActivity = this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        initViews();
        lazyLoadPending = true;
        // ViewPager can set the hint before the view exists, while the flag is still false. For
        // example, the first page gets setUserVisibleHint(true), loads nothing there, and loads
        // here because getUserVisibleHint() is already true.
        if (getUserVisibleHint()) {
            lazyLoad();
            lazyLoadPending = false;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus eventBus = EventBus.getDefault();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Disarms loading so that a visibility change while no view exists cannot call lazyLoad on
        // missing views.
        lazyLoadPending = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Loads only when a view is waiting for its first load and the page becomes visible, and
        // starts Umeng page timing for that load.
        if (lazyLoadPending && isVisible) {
            MobclickAgent.onPageStart(ActivityUtil.getPageName(this));
            lazyLoad();
            lazyLoadPending = false;
        } else {
            MobclickAgent.onPageEnd(ActivityUtil.getPageName(this));
        }
    }

    /**
     * 懒加载数据方法，视图创建后首次可见时调用
     */
    public abstract void lazyLoad();

    public void initViews() {
    }

    /**
     * 由子类实现布局
     */
    public abstract int getLayoutId();

    /**
     * A no-op subscriber, so EventBus.register does not throw for subclasses that have no
     * handlers.
     */
    @Subscribe
    public void onEvent(BaseLazyLoadFragment event) {
    }
}
