// Stand-in for the app framework's activity base: a page context whose listeners are dropped on
// destroy, and onChangeSkinType from onResume when the app's skin differs from the one applied.
package com.baidu.tbadk;

import android.app.Activity;

import com.baidu.tbadk.core.TbadkCoreApplication;

public abstract class BaseActivity<T> extends Activity {
    private final TbPageContext<T> pageContext = new TbPageContext<>(this);
    private int appliedSkinType = -1;

    public TbPageContext<T> getPageContext() {
        return this.pageContext;
    }

    @Override
    protected void onResume() {
        super.onResume();
        int skinType = TbadkCoreApplication.getInst().getSkinType();
        if (skinType != this.appliedSkinType) {
            this.appliedSkinType = skinType;
            onChangeSkinType(skinType);
        }
    }

    protected void onChangeSkinType(int skinType) {
    }

    public String getCurrentPageKey() {
        return null;
    }

    @Override
    protected void onDestroy() {
        this.pageContext.unRegisterListeners();
        super.onDestroy();
    }
}
