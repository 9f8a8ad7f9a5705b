/*
 * Builds a fixed lookup table that maps each subscriber class to its event-handling methods: their
 * names, event types, thread modes and sticky flags. With it, EventBus can register these
 * activities and fragments without scanning their methods by reflection. A static initializer
 * fills the map once through putIndex, and EventBus then calls getSubscriberInfo with a
 * subscriber's class when that subscriber registers. Every entry turns the superclass check on, so
 * EventBus also collects handlers declared in parent classes such as the base activity and
 * fragments. The method-name strings must match real methods, because the library resolves each
 * one by name and event type at registration time.
 */
package txkj.xian.com.qiubantiyu;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import txkj.xian.com.qiubantiyu.activity.AMyZanActivity;
import txkj.xian.com.qiubantiyu.activity.ConfirmListActivity;
import txkj.xian.com.qiubantiyu.activity.DaXiaoQiuChangeActivity;
import txkj.xian.com.qiubantiyu.activity.DingzhiActivity;
import txkj.xian.com.qiubantiyu.activity.Forecast02Activity;
import txkj.xian.com.qiubantiyu.activity.InfoSetActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByCodeActivity;
import txkj.xian.com.qiubantiyu.activity.LoginByPassActivity;
import txkj.xian.com.qiubantiyu.activity.MyCollectionActivity;
import txkj.xian.com.qiubantiyu.activity.PeiLvChangeActivity;
import txkj.xian.com.qiubantiyu.activity.YaPanChangeActivity;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.base.BaseFragment;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.JumpToTeam;
import txkj.xian.com.qiubantiyu.bean.ObjEvent;
import txkj.xian.com.qiubantiyu.bean.ObjEventDXQ;
import txkj.xian.com.qiubantiyu.bean.ObjEventYP;
import txkj.xian.com.qiubantiyu.event.AlreadyBuy;
import txkj.xian.com.qiubantiyu.event.AlreadyLogin;
import txkj.xian.com.qiubantiyu.event.AlreadyRegister;
import txkj.xian.com.qiubantiyu.event.CancelColl;
import txkj.xian.com.qiubantiyu.event.CancelZan;
import txkj.xian.com.qiubantiyu.event.CollectionOrNot;
import txkj.xian.com.qiubantiyu.event.Dingzhi;
import txkj.xian.com.qiubantiyu.event.DoZan;
import txkj.xian.com.qiubantiyu.event.ListStateChange;
import txkj.xian.com.qiubantiyu.event.LoginOrOut;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiAll;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventAiJC;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventJs;
import txkj.xian.com.qiubantiyu.event.MatchFilterEventWc;
import txkj.xian.com.qiubantiyu.event.ObjEventDingzhi;
import txkj.xian.com.qiubantiyu.event.PaySuccessUpdateYue;
import txkj.xian.com.qiubantiyu.event.ShowDialog;
import txkj.xian.com.qiubantiyu.event.ShowZheZhao;
import txkj.xian.com.qiubantiyu.event.UpdateCollectionStateById;
import txkj.xian.com.qiubantiyu.event.UpdateMyHongdou;
import txkj.xian.com.qiubantiyu.event.UpdateNickname;
import txkj.xian.com.qiubantiyu.event.UpdatePhone;
import txkj.xian.com.qiubantiyu.event.WebsocketHavePush;
import txkj.xian.com.qiubantiyu.fragment.AMainIndexFragment;
import txkj.xian.com.qiubantiyu.fragment.AMainMeFragment;
import txkj.xian.com.qiubantiyu.fragment.MainIndexFragment;
import txkj.xian.com.qiubantiyu.fragment.MainMeFragment;
import txkj.xian.com.qiubantiyu.fragment.MainTeamFragment;
import txkj.xian.com.qiubantiyu.fragment.MainYuceFragment2;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_ALL;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_TYPE1;
import txkj.xian.com.qiubantiyu.fragment.MyListFragment_TYPE2;
import txkj.xian.com.qiubantiyu.fragment.TeamFragment_JS2;
import txkj.xian.com.qiubantiyu.fragment.TeamFragment_SC;
import txkj.xian.com.qiubantiyu.fragment.YuCeDaXiaoQiuFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecastFragment_DXQ;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecastFragment_SPF;
import txkj.xian.com.qiubantiyu.fragment.YuCeForecastFragment_YP;
import txkj.xian.com.qiubantiyu.fragment.YuCeOuPeiFragment;
import txkj.xian.com.qiubantiyu.fragment.YuCeYaPanFragment;
import txkj.xian.com.qiubantiyu.fragment.YuceFragment_All;
import txkj.xian.com.qiubantiyu.fragment.YuceFragment_JC;

/**
 * Implements the library's index interface, which EventBus consults only after an instance of this
 * class has been added to the bus builder before the bus is built.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class with one SubscriberInfo per class; a second putIndex for the same
     * class would replace the first, and every class below is entered once.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Must be assigned before any putIndex call, because putIndex writes straight into this
        // field and would throw a NullPointerException while it is still null.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each SubscriberMethodInfo names a method and the type of its single event parameter.
        // MAIN makes EventBus deliver the event on the Android main thread, so handlers can touch
        // views even when the post comes from a background thread.
        putIndex(new SimpleSubscriberInfo(TeamFragment_SC.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("canselco", CancelColl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateShaixuan", MatchFilterEventWc.class, ThreadMode.MAIN),
        }));

        // jiesuoByDengLu is listed twice with different event types, so the class needs one
        // overload per type, AlreadyLogin and AlreadyRegister. The library looks up each method by
        // name plus parameter type, and a missing overload makes registration fail with an
        // EventBusException.
        putIndex(new SimpleSubscriberInfo(YuCeForecastFragment_DXQ.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("jiesuo", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyRegister.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateYE", PaySuccessUpdateYue.class, ThreadMode.MAIN),
        }));

        // getSocket on WebsocketHavePush is also listed for the JC, All, JS2 and main index
        // fragments, so one post of that event reaches each of them that is registered at that
        // moment.
        putIndex(new SimpleSubscriberInfo(AMainIndexFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("dxx", DoZan.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection2", CollectionOrNot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollectionbyid", UpdateCollectionStateById.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSocket", WebsocketHavePush.class, ThreadMode.MAIN),
        }));

        // The two-argument form leaves the thread mode at POSTING, so onEvent runs on whichever
        // thread posted. Its event type is BaseFragment itself, so it fires when a BaseFragment
        // instance is posted, or an instance of a subclass under the default event inheritance.
        putIndex(new SimpleSubscriberInfo(BaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BaseFragment.class),
        }));

        putIndex(new SimpleSubscriberInfo(ConfirmListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateYE", PaySuccessUpdateYue.class, ThreadMode.MAIN),
        }));

        // updateShaixuan takes a different filter event in each class: MatchFilterEventAiJC here,
        // MatchFilterEventAiAll for YuceFragment_All, and MatchFilterEventWc and
        // MatchFilterEventJs for the team fragments. Posting one filter type therefore updates
        // only the list that declares it.
        putIndex(new SimpleSubscriberInfo(YuceFragment_JC.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateBtnText", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateLayout", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection2", CollectionOrNot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollectionbyid", UpdateCollectionStateById.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateShaixuan", MatchFilterEventAiJC.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSocket", WebsocketHavePush.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BaseLazyLoadFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BaseLazyLoadFragment.class),
        }));

        putIndex(new SimpleSubscriberInfo(YuceFragment_All.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateBtnText", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateLayout", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection2", CollectionOrNot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollectionbyid", UpdateCollectionStateById.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateShaixuan", MatchFilterEventAiAll.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSocket", WebsocketHavePush.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(InfoSetActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateNickname", UpdateNickname.class, ThreadMode.MAIN),
        }));

        // TYPE1, TYPE2 and ALL all handle ListStateChange through updateState, so a single post
        // refreshes every one of these lists that is currently registered.
        putIndex(new SimpleSubscriberInfo(MyListFragment_TYPE2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateState", ListStateChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(YuCeForecastFragment_SPF.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("jiesuo", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyRegister.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateYE", PaySuccessUpdateYue.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 0 and sticky true. On registration, EventBus
        // immediately hands this method the last Dingzhi sent with postSticky, so a fragment
        // created after the post still receives it. YuCeDaXiaoQiuFragment and YuCeOuPeiFragment
        // subscribe to the same sticky event.
        putIndex(new SimpleSubscriberInfo(YuCeYaPanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", Dingzhi.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MyListFragment_TYPE1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateState", ListStateChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AMyZanActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCancelZan", CancelZan.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LoginByCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showDialog", ShowDialog.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainTeamFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("jump", JumpToTeam.class, ThreadMode.MAIN),
        }));

        // Follows the same sticky pattern, keyed by an event type specific to this screen, so data
        // posted before DaXiaoQiuChangeActivity starts is delivered as soon as it registers.
        // ObjEvent, ObjEventYP and ObjEventDingzhi feed the other change and custom screens in the
        // same way.
        putIndex(new SimpleSubscriberInfo(DaXiaoQiuChangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", ObjEventDXQ.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(DingzhiActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", ObjEventDingzhi.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(TeamFragment_JS2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("getSocket", WebsocketHavePush.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("canselco", CancelColl.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateShaixuan", MatchFilterEventJs.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(YuCeDaXiaoQiuFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", Dingzhi.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(Forecast02Activity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showZheZhao", ShowZheZhao.class, ThreadMode.MAIN),
        }));

        // Base classes are indexed too, because the superclass check walks up from a registered
        // subclass and asks the index about each parent in turn. Without these entries EventBus
        // would fall back to reflection for those parents.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BaseActivity.class),
        }));

        putIndex(new SimpleSubscriberInfo(AMainMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDetailLogin", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updatePhone", UpdatePhone.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateNickname", UpdateNickname.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PeiLvChangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", ObjEvent.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(LoginByPassActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showDialog", ShowDialog.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyListFragment_ALL.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateState", ListStateChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyCollectionActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateCollection", CancelColl.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(YuCeOuPeiFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", Dingzhi.class, ThreadMode.POSTING, 0, true),
        }));

        // MainMeFragment adds updateHD for UpdateMyHongdou on top of the three handlers it shares
        // with AMainMeFragment.
        putIndex(new SimpleSubscriberInfo(MainMeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDetailLogin", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updatePhone", UpdatePhone.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateNickname", UpdateNickname.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateHD", UpdateMyHongdou.class, ThreadMode.MAIN),
        }));

        // The DXQ, SPF and YP forecast fragments share this same four-handler set, so an
        // AlreadyBuy or PaySuccessUpdateYue post updates all of them that are registered.
        putIndex(new SimpleSubscriberInfo(YuCeForecastFragment_YP.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("jiesuo", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyLogin.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("jiesuoByDengLu", AlreadyRegister.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateYE", PaySuccessUpdateYue.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(YaPanChangeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDataEvent", ObjEventYP.class, ThreadMode.POSTING, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MainYuceFragment2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateLayout", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection", CollectionOrNot.class, ThreadMode.MAIN),
        }));

        // The same method name can map to different event types in different classes.
        // updateCollection takes LoginOrOut here, CollectionOrNot in MainYuceFragment2 and
        // CancelColl in MyCollectionActivity, so the index entry, not the name, decides what
        // triggers it.
        putIndex(new SimpleSubscriberInfo(MainIndexFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("updateBtnText", AlreadyBuy.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection", LoginOrOut.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollection2", CollectionOrNot.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("updateCollectionbyid", UpdateCollectionStateById.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("getSocket", WebsocketHavePush.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys the entry by the class the info was built for, so lookups must use that exact class; a
     * subclass with no entry of its own does not match it.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // A plain map lookup with no walk up the class hierarchy; for example, any class not
        // listed above yields null.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // Null tells EventBus that this index has no entry for the class, after which it tries
            // any other added indexes and then reflection.
            return null;
        }
    }
}
