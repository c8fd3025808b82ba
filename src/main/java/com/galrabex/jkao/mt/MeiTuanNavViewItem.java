/*
 * Shows one navigation entry: an icon, a label and a MeiTuanNavLayout inflated from
 * item_meituannav. setNavData stores the NavBean and shows the default look. setSelected switches
 * icon and text colour and floats or retracts the layout. Icons prefer a resource id and fall back
 * to loading a URL with Glide.
 */
package com.galrabex.jkao.mt;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galrabex.jkao.R;
import com.galrabex.jkao.app.BaseApp;

public class MeiTuanNavViewItem extends FrameLayout {

    private ImageView itemMeituannavImg;
    private TextView itemMeituannavTv;
    private MeiTuanNavView.NavBean navBean;
    private MeiTuanNavLayout itemMeituannavMnl;

    public MeiTuanNavViewItem(Context context) {
        this(context, null);
    }

    public MeiTuanNavViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.item_meituannav, this);
        itemMeituannavMnl = findViewById(R.id.item_meituannav_mnl);
        itemMeituannavImg = findViewById(R.id.item_meituannav_img);
        itemMeituannavTv = findViewById(R.id.item_meituannav_tv);
    }

    /**
     * Must run before setSelected, setOtherImage or setSelectImage, which all dereference navBean.
     * With neither a resource nor a URL, the icon keeps whatever the layout set. An empty name
     * leaves the label untouched.
     */
    public void setNavData(MeiTuanNavView.NavBean navBean) {
        this.navBean = navBean;
        if (navBean.getDefaultImageRes() != null) {
            itemMeituannavImg.setImageResource(navBean.getDefaultImageRes());
        } else if (!TextUtils.isEmpty(navBean.getDefaultImageUrl())) {
            // Glide is bound to the application object, so the load is not tied to an activity's
            // lifecycle.
            Glide.with(BaseApp.getAppInstance()).load(navBean.getDefaultImageUrl()).into(itemMeituannavImg);
        }
        if (!TextUtils.isEmpty(navBean.getName())) {
            itemMeituannavTv.setText(navBean.getName());
        }
        itemMeituannavTv.setTextColor(navBean.getDefaultTxtColor());
    }

    public void setOtherImage(){
        if (navBean.getOtherImageRes() != null && itemMeituannavImg != null) {
            itemMeituannavImg.setImageResource(navBean.getOtherImageRes());
        }
    }

    public void setSelectImage(){
        if (navBean.getSelectedImageRes() != null && itemMeituannavImg != null) {
            itemMeituannavImg.setImageResource(navBean.getSelectedImageRes());
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            if (navBean.getSelectedImageRes() != null) {
                itemMeituannavImg.setImageResource(navBean.getSelectedImageRes());
            } else if (!TextUtils.isEmpty(navBean.getSelectedImageUrl())) {
                Glide.with(BaseApp.getAppInstance()).load(navBean.getSelectedImageUrl()).into(itemMeituannavImg);
            }
            itemMeituannavTv.setTextColor(navBean.getSelectedTxtColor());
            // Does nothing until the layout has measured its image, which is why MeiTuanNavView
            // posts its initial selection.
            itemMeituannavMnl.animFloat();
        } else {
            if (navBean.getDefaultImageRes() != null) {
                itemMeituannavImg.setImageResource(navBean.getDefaultImageRes());
            } else if (!TextUtils.isEmpty(navBean.getDefaultImageUrl())) {
                Glide.with(BaseApp.getAppInstance()).load(navBean.getDefaultImageUrl()).into(itemMeituannavImg);
            }
            itemMeituannavTv.setTextColor(navBean.getDefaultTxtColor());
            itemMeituannavMnl.animRetract();
        }
    }
}
