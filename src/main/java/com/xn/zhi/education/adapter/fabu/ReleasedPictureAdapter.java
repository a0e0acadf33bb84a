/*
 * Adds nothing to ShangChuanImgAdapter, so it has the same rows and the same click callback.
 */
package com.xn.zhi.education.adapter.fabu;

import android.content.Context;

import java.util.List;

/**
 * 已选图片的横向列表，与上传图片列表相同。
 */
public class ReleasedPictureAdapter extends ShangChuanImgAdapter {

    public ReleasedPictureAdapter(List<String> list, Context context) {
        super(list, context);
    }
}
