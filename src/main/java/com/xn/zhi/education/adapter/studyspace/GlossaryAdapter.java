/*
 * Binds vocabulary entries: word, phonetic mark, source, add time and a nested list of
 * translations shown by a TranListAdapter inside each row. One MediaPlayer serves every row; a tap
 * on a row's sound button resets it and plays that word's pronunciation URL, so a new tap stops
 * whatever was playing. Touches on the nested list are forwarded to the row view so the row still
 * reacts to them.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.xn.zhi.education.Bean.studysapcebean.NewWordsBean;
import com.xn.zhi.education.R;

import java.io.IOException;

public class GlossaryAdapter extends BaseQuickAdapter<NewWordsBean.DataBean, BaseViewHolder> {
    Context context;
    TranListAdapter tranListAdapter;
    /**
     * One player for all rows; it is reset on each tap, so only one pronunciation sounds at a
     * time.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    public GlossaryAdapter(Context context) {
        super(R.layout.adapter_newwords);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NewWordsBean.DataBean item) {

        helper.setText(R.id.adapter_glo_tv_word,item.getNew_words());
        helper.setText(R.id.adapter_glo_tv_word_yin,item.getTranslate().getSoundmark());
        helper.setText(R.id.adapter_glo_tv_source,"来源 “"+item.getSource()+"”");
        helper.setText(R.id.adapter_glo_tv_atime,item.getAdd_time());

        // Each bind gives the row's inner list a fresh layout manager and adapter filled with this
        // item's translations, so a recycled row never keeps the previous word's lines.
        final RecyclerView rvTrans = helper.getView(R.id.adapter_glo_rv_translate);
        rvTrans.setLayoutManager(new LinearLayoutManager(context));
        // The field ends up holding only the inner adapter of the most recently bound row.
        tranListAdapter = new TranListAdapter(context);
        rvTrans.setAdapter(tranListAdapter);
        tranListAdapter.setNewData(item.getTranslate().getTrans());

        LinearLayout layout = helper.getView(R.id.adapter_glo_ll);
        // The event is passed to the row's root view, and its result is returned as whether the
        // inner list consumed the touch.
        rvTrans.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.getConvertView().onTouchEvent(event);
            }
        });
        // Each translation line fades in from half opacity and widens from half its width when the
        // inner adapter shows it.
        tranListAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),

                };
            }
        });

        helper.setOnClickListener(R.id.adapter_glo_tv_sound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // reset puts the player back to idle, which setDataSource requires whether the
                    // player is new, playing or finished.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(item.getTranslate().getPronunciation());
                    // prepareAsync returns at once; the prepared listener starts playback when the
                    // stream is ready, so the tap does not block on the network.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                } catch (IOException e) {
                    // A pronunciation source the player rejects is only printed; nothing plays and
                    // the user gets no message.
                    e.printStackTrace();
                }
            }
        });
    }


}
