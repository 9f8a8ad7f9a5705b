/*
 * Shows one news item from the "duixia" extra in a WebView and lets the user like or unlike it.
 * fromMyZan, read from the "myZan" extra, picks the behaviour. Opened from the liked list,
 * removing the like closes the screen and posts CancelZan and DoZan(false). Opened elsewhere, a
 * like or unlike posts DoZan and saves, updates or deletes LitePal rows whose zanid equals the
 * news id. Liking while fromMyZan is set only changes the view.
 */
package txkj.xian.com.qiubantiyu.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenveto.likeviewlibrary.LikeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import txkj.xian.com.qiubantiyu.R;
import txkj.xian.com.qiubantiyu.base.BaseActivity;
import txkj.xian.com.qiubantiyu.bean.NewsBean;
import txkj.xian.com.qiubantiyu.event.CancelZan;
import txkj.xian.com.qiubantiyu.event.DoZan;

public class AZixunDetailActivity extends BaseActivity {
    @BindView(R.id.likeNum)
    LikeView likeNum;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    private NewsBean news;
    /**
     * True when opened from AMyZanActivity; it sets the initial like state and which branch the
     * like listener takes.
     */
    private boolean fromMyZan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_azixun_detail;
    }

    @Override
    public void initViews() {
        tvTitle.setText("资讯详情");
        Intent intent = getIntent();
        if (intent != null) {
            news = (NewsBean) intent.getSerializableExtra("duixia");
            fromMyZan = intent.getBooleanExtra("myZan", false);
            if (fromMyZan) {
                likeNum.setHasLike(true);
            } else {
                likeNum.setHasLike(false);
            }
            // Starts from the count carried by the passed NewsBean, not from any stored row.
            likeNum.setLikeCount(news.getZanNum());
            initWebView();
        }
    }

    @Override
    protected void onPostInit() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        likeNum.setOnLikeListeners(new LikeView.OnLikeListeners() {
            @Override
            public void like(boolean isClickAnti) {
                if (isClickAnti) {
                    //取消点赞
                    if (!fromMyZan) {
                        EventBus.getDefault().post(new DoZan(false));
                        // Removes the stored rows linked to this news item by zanid.
                        LitePal.deleteAll(NewsBean.class, "zanid = ?", news.getId() + "");
                    } else {
                        // finish() only schedules closing, so both posts still run; the liked list
                        // removes its row on CancelZan.
                        finish();
                        EventBus.getDefault().post(new CancelZan());
                        EventBus.getDefault().post(new DoZan(false));
                    }

                } else {
                    //点赞
                    if (!fromMyZan) {
                        EventBus.getDefault().post(new DoZan(true));
                        // An existing row for this id has only its zanNum updated, through a fresh
                        // NewsBean with updateAll. Otherwise the passed item is saved as a new row
                        // with zanid set to its id. For example, a zanNum of 10 becomes 11 in
                        // either case.
                        List<NewsBean> news1 = LitePal.where("zanid=?", news.getId() + "").find(NewsBean.class);
                        if (news1 != null && news1.size() > 0) {
                            NewsBean news2 = new NewsBean();
                            news2.setZanNum(news.getZanNum() + 1);
                            news2.updateAll("zanid = ?", news.getId() + "");
                        } else {
                            news.setZanNum(news.getZanNum() + 1);
                            news.setZanid(news.getId());
                            news.save();
                        }
                    }
                }
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings2 = webView.getSettings();
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setSupportZoom(false);
        webSettings2.setBuiltInZoomControls(false);
        webSettings2.setDisplayZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The content is loaded as an HTML string with no base URL, after wrapHtml adds the page
        // frame.
        webView.loadDataWithBaseURL(null, wrapHtml(news.getContent()), "text/html", "utf-8", null);
    }

    /**
     * Wraps the fragment in a page whose viewport matches the device width with user scaling off,
     * images fit the width, and all margins are zero.
     */
    private String wrapHtml(String html) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> ")
                .append("<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>")
                .append("</head><body>")
                .append(html)
                .append("</body></html>");
        return sb.toString();
    }

}
