package com.zenreria.zdzq.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zenreria.zdzq.util.PermissionHelper;

/**
 * The base of every screen: inflates getLayoutId(), binds the views and calls initViews().
 * There is no ad network here, so the ad parts are a plain stand-in: showAd() reports the ad
 * closed at once and showBannerAd() shows no banner.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind, which finds the views in it. Both come before
        // initViews(), so subclasses find their views bound.
        setContentView(getLayoutId());
        mActivity = this;
        mContext = this;
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one after onCreate included.
        onPageShow();
    }

    /**
     * Called each time the screen comes to the front.
     */
    protected void onPageShow() {
    }

    /**
     * Ad stand-in: no ad is shown, so it counts as closed at once.
     */
    protected void showAd() {
        // Runs straight away inside showAd(), so anything waiting for the ad to close runs at
        // once.
        onAdClosed();
    }

    protected void onAdClosed() {
    }

    /**
     * Ad stand-in: the containers stay empty.
     */
    protected void showBannerAd(FrameLayout... containers) {
    }

    protected void showLoading(String message) {
        // Any dialog still showing is dismissed first, so at most one loading dialog is held.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second hideLoading() does nothing.
            loadingDialog = null;
        }
    }

    /**
     * A short notice.
     */
    protected void showMessage(View view, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A short failure message.
     */
    protected void showTip(View view, String message) {
        // LENGTH_LONG keeps failures up longer than showMessage's notices.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every screen hands the answer on, so any subclass can use PermissionHelper without an
        // override of its own.
        PermissionHelper.onRequestPermissionsResult(this, requestCode);
    }
}
