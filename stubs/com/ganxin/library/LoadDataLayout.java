// Replacement for LoadDataLayout 1.0.1 (not served): shows its single child when loaded, else a loading, empty, error or no-network page.
package com.ganxin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;
    public static final int FULL = 20;

    private static final Builder builder = new Builder();

    private View contentView;
    private View stateView;
    private int status = SUCCESS;
    private String emptyText = builder.emptyText;
    private boolean reloadBtnVisible = builder.reloadBtnVisible;
    private OnReloadListener onReloadListener;

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Builder getBuilder() {
        return builder;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            throw new IllegalStateException("LoadDataLayout can host only one direct child");
        }
        contentView = getChildAt(0);
        setStatus(status);
    }

    public LoadDataLayout setEmptyText(String text) {
        emptyText = text;
        return this;
    }

    public LoadDataLayout setReloadBtnVisible(boolean visible) {
        reloadBtnVisible = visible;
        return this;
    }

    public LoadDataLayout setOnReloadListener(OnReloadListener listener) {
        onReloadListener = listener;
        return this;
    }

    public void setStatus(int status) {
        this.status = status;
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (contentView != null) {
            contentView.setVisibility(status == SUCCESS ? View.VISIBLE : View.GONE);
        }
        if (status == SUCCESS) {
            return;
        }
        stateView = status == LOADING ? createLoadingView() : createStateView();
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View createLoadingView() {
        if (builder.loadingViewLayoutId != 0) {
            return LayoutInflater.from(getContext()).inflate(builder.loadingViewLayoutId, this, false);
        }
        LinearLayout page = newPage();
        page.addView(new ProgressBar(getContext()));
        page.addView(newText(builder.loadingText));
        return page;
    }

    private View createStateView() {
        LinearLayout page = newPage();
        String text;
        boolean imageVisible;
        int image;
        if (status == EMPTY) {
            text = emptyText;
            imageVisible = builder.emptyImageVisible;
            image = android.R.drawable.ic_menu_info_details;
        } else if (status == ERROR) {
            text = builder.errorText;
            imageVisible = builder.errorImageVisible;
            image = android.R.drawable.ic_dialog_alert;
        } else {
            text = builder.noNetWorkText;
            imageVisible = builder.noNetWorkImageVisible;
            image = android.R.drawable.stat_notify_error;
        }
        if (imageVisible) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(image);
            page.addView(imageView);
        }
        page.addView(newText(text));
        TextView reloadBtn = newText(builder.reloadBtnText);
        reloadBtn.setVisibility(reloadBtnVisible ? View.VISIBLE : View.GONE);
        page.addView(reloadBtn);
        OnClickListener reload = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v, status);
                }
            }
        };
        if (builder.reloadClickArea == FULL) {
            page.setOnClickListener(reload);
        } else {
            reloadBtn.setOnClickListener(reload);
        }
        return page;
    }

    private LinearLayout newPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        return page;
    }

    private TextView newText(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    public static class Builder {
        private int loadingViewLayoutId;
        private String loadingText = "加载中...";
        private String emptyText = "暂无数据";
        private String errorText = "加载失败";
        private String noNetWorkText = "无网络连接";
        private String reloadBtnText = "点击重试";
        private boolean emptyImageVisible = true;
        private boolean errorImageVisible = true;
        private boolean noNetWorkImageVisible = true;
        private boolean reloadBtnVisible = true;
        private int reloadClickArea = FULL;

        public Builder setLoadingViewLayoutId(int id) {
            loadingViewLayoutId = id;
            return this;
        }

        public Builder setEmptyImageVisible(boolean visible) {
            emptyImageVisible = visible;
            return this;
        }

        public Builder setErrorImageVisible(boolean visible) {
            errorImageVisible = visible;
            return this;
        }

        public Builder setNoNetWorkImageVisible(boolean visible) {
            noNetWorkImageVisible = visible;
            return this;
        }

        public Builder setEmptyText(String text) {
            emptyText = text;
            return this;
        }

        public Builder setErrorText(String text) {
            errorText = text;
            return this;
        }

        public Builder setNoNetWorkText(String text) {
            noNetWorkText = text;
            return this;
        }

        public Builder setReloadBtnText(String text) {
            reloadBtnText = text;
            return this;
        }

        public Builder setReloadBtnVisible(boolean visible) {
            reloadBtnVisible = visible;
            return this;
        }

        public Builder setReloadClickArea(int area) {
            reloadClickArea = area;
            return this;
        }
    }
}
