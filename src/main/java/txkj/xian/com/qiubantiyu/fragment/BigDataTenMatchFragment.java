/*
 * Shows a list of ten-match win-rate statistics from the server, with three tabs that pick the
 * statistic type. lazyLoad makes the first request with type "3". A tab click highlights the
 * clicked tab, restores the previous tab's style, disables the other two tabs, shows a loader and
 * requests type "3", "1" or "2". requestData fills the shared winrateList that the adapter
 * displays and sets the LoadDataLayout status. On tab switches, its onFinish hides the loader,
 * re-enables the tabs and records the new currentTab.
 */
package txkj.xian.com.qiubantiyu.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flyco.roundview.RoundTextView;
import com.ganxin.library.LoadDataLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.ArrayList;
import java.util.List;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.adapter.BigDataTenMatchAdapter;
import txkj.xian.com.qiubantiyu.base.BaseLazyLoadFragment;
import txkj.xian.com.qiubantiyu.bean.BigDataTenMatch;
import txkj.xian.com.qiubantiyu.bean.ResponseResult;
import txkj.xian.com.qiubantiyu.callback.JsonCallback;
import txkj.xian.com.qiubantiyu.common.LinearItemDecoration;
import txkj.xian.com.qiubantiyu.utils.ToastUtil;

public class BigDataTenMatchFragment extends BaseLazyLoadFragment implements View.OnClickListener {

  @BindView(R.id.rvShow)
  RecyclerView rvShow;
  @BindView(R.id.loading_progress)
  MKLoader loading_progress;
  @BindView(R.id.tabSPF)
  RoundTextView tabSPF;
  @BindView(R.id.tabYP)
  RoundTextView tabYP;
  @BindView(R.id.tabDXQ)
  RoundTextView tabDXQ;
  @BindView(R.id.loadDataLayout)
  LoadDataLayout loadDataLayout;

  /**
   * Created on the first non-empty result; it holds winrateList itself, so later updates change
   * that list in place and notify it.
   */
  private BigDataTenMatchAdapter adapter;
  /**
   * Changes only in onFinish of a tab-switch request, so while a request is running it still names
   * the previously selected tab.
   */
  private int currentTab = 0;// 0->胜平负 1->亚盘 2->大小球
  /**
   * Must be changed in place and never reassigned, because the adapter keeps a reference to this
   * same list.
   */
  private List<BigDataTenMatch.WinrateBean> winrateList = new ArrayList<>();

  @Override
  public void lazyLoad() {
    // Requests type "3", which matches the default currentTab of 0.
    requestData("3", true);
  }

  // 请求十场大数据数据
  private void requestData(String paramsNumber, boolean isFirstLoad) {
    // The type string is appended to the request path, and JsonCallback parses the body into a
    // ResponseResult.
    OkGo.<ResponseResult<BigDataTenMatch>>get("http://api.sportsdata.example/BigData/getdsj/type/" + paramsNumber)
        .execute(new JsonCallback<ResponseResult<BigDataTenMatch>>() {
          @Override
          public void onSuccess(Response<ResponseResult<BigDataTenMatch>> response) {
            ResponseResult<BigDataTenMatch> result = response.body();
            // Any code other than 200 only shows the server message; the list, adapter and status
            // stay unchanged.
            if (result.getCode() == 200) {
              BigDataTenMatch resultData = result.getData();

              if (isFirstLoad) {

                List<BigDataTenMatch.WinrateBean> list = resultData.getWinrate();

                // A null and an empty list are treated alike; each case sets its own
                // LoadDataLayout status.
                if (list == null || list.size() == 0) {
                  loadDataLayout.setStatus(12);
                } else {
                  loadDataLayout.setStatus(11);
                  // Appends without clearing, relying on winrateList being empty at first load.
                  winrateList.addAll(list);
                  adapter = new BigDataTenMatchAdapter(R.layout.bigdata_ten_item, winrateList);
                  rvShow.setAdapter(adapter);
                }

              } else {

                List<BigDataTenMatch.WinrateBean> list = resultData.getWinrate();

                // On an empty result the previous tab's rows stay in winrateList; only the status
                // changes.
                if (list == null || list.size() == 0) {
                  loadDataLayout.setStatus(12);
                } else {
                  loadDataLayout.setStatus(11);
                  // Clearing and refilling the same list lets notifyDataSetChanged show the new
                  // tab's data; if the first load was empty, no adapter exists yet and one is
                  // created here.
                  winrateList.clear();
                  winrateList.addAll(list);
                  if (adapter == null) {
                    adapter = new BigDataTenMatchAdapter(R.layout.bigdata_ten_item, winrateList);
                    rvShow.setAdapter(adapter);
                  } else {
                    adapter.notifyDataSetChanged();
                  }
                }

              }
            } else {
              ToastUtil
                  .show(hostActivity, result.getMsg());
            }
          }

          @Override
          public void onFinish() {
            // The first load disabled no tabs, so only tab switches need restoring here; this also
            // runs when the request fails, so the clicked tab becomes current either way.
            if (!isFirstLoad) {
              // Each case re-enables the two tabs that its click disabled and records the tab that
              // matches the requested type.
              switch (paramsNumber) {
                // 0->胜平负 1->亚盘 2->大小球
                case "3":
                  loading_progress.setVisibility(View.GONE);
                  currentTab = 0;
                  tabYP.setEnabled(true);
                  tabDXQ.setEnabled(true);
                  break;
                case "1":
                  loading_progress.setVisibility(View.GONE);
                  currentTab = 1;
                  tabSPF.setEnabled(true);
                  tabDXQ.setEnabled(true);
                  break;
                case "2":
                  loading_progress.setVisibility(View.GONE);
                  currentTab = 2;
                  tabSPF.setEnabled(true);
                  tabYP.setEnabled(true);
                  break;
              }
            }
          }
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_bigdata_tenmatch;
  }

  @Override
  public void initViews() {
    // Sets the initial status before any data has arrived.
    loadDataLayout.setStatus(10);

    initRecyclerView();

    tabSPF.setOnClickListener(this);
    tabYP.setOnClickListener(this);
    tabDXQ.setOnClickListener(this);
  }

  /**
   * Builds a vertical list with transparent spacers between items and none after the last one.
   */
  private void initRecyclerView() {
    LinearLayoutManager lm = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
    LinearItemDecoration ltm = new LinearItemDecoration.Builder(hostActivity)
        .setSizeRes(R.dimen.list_line_big_height)
        .setColorRes(R.color.transparent)
        .setIncludeLastDivider(false)
        .build();
    rvShow.addItemDecoration(ltm);
    rvShow.setLayoutManager(lm);
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tabSPF:
        // Re-tapping the selected tab does nothing. Example: with currentTab 1, tapping tabSPF
        // disables YP and DXQ, highlights SPF, resets YP and requests "3"; onFinish then sets
        // currentTab to 0.
        if (currentTab != 0) {
          tabYP.setEnabled(false);
          tabDXQ.setEnabled(false);

          tabSPF.setTextColor(getResources().getColor(R.color.white));
          tabSPF.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
          tabSPF.getDelegate().setStrokeColor(getResources().getColor(R.color.title));

          // currentTab still holds the old tab here, so this restores the previously selected
          // tab's look after the new one is highlighted.
          updateTabStyle(currentTab);
          loading_progress.setVisibility(View.VISIBLE);
          requestData("3", false);
        }
        break;
      case R.id.tabYP:
        if (currentTab != 1) {
          tabSPF.setEnabled(false);
          tabDXQ.setEnabled(false);

          tabYP.setTextColor(getResources().getColor(R.color.white));
          tabYP.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
          tabYP.getDelegate().setStrokeColor(getResources().getColor(R.color.title));

          updateTabStyle(currentTab);
          loading_progress.setVisibility(View.VISIBLE);
          requestData("1", false);
        }
        break;
      case R.id.tabDXQ:
        if (currentTab != 2) {
          tabSPF.setEnabled(false);
          tabYP.setEnabled(false);

          tabDXQ.setTextColor(getResources().getColor(R.color.white));
          tabDXQ.getDelegate().setBackgroundColor(getResources().getColor(R.color.title));
          tabDXQ.getDelegate().setStrokeColor(getResources().getColor(R.color.title));

          updateTabStyle(currentTab);
          loading_progress.setVisibility(View.VISIBLE);
          requestData("2", false);
        }
        break;
    }
  }

  /**
   * Restores the given tab's unselected look (dark text and stroke, transparent fill); any value
   * other than 0, 1 or 2 changes nothing.
   */
  private void updateTabStyle(int tabType) {
    switch (tabType) {
      case 0:
        tabSPF.setTextColor(getResources().getColor(R.color.black_2));
        tabSPF.getDelegate().setBackgroundColor(getResources().getColor(R.color.transparent));
        tabSPF.getDelegate().setStrokeColor(getResources().getColor(R.color.black_2));
        break;
      case 1:
        tabYP.setTextColor(getResources().getColor(R.color.black_2));
        tabYP.getDelegate().setBackgroundColor(getResources().getColor(R.color.transparent));
        tabYP.getDelegate().setStrokeColor(getResources().getColor(R.color.black_2));
        break;
      case 2:
        tabDXQ.setTextColor(getResources().getColor(R.color.black_2));
        tabDXQ.getDelegate().setBackgroundColor(getResources().getColor(R.color.transparent));
        tabDXQ.getDelegate().setStrokeColor(getResources().getColor(R.color.black_2));
        break;
    }
  }
}
