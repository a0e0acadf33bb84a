/*
 * Binds knowledge articles: title, HTML body with inline images, collect and share counts, publish
 * time, and a button that reads the whole body aloud through TTSUtils. The body's text-selection
 * menu is replaced by two actions: read the selection aloud, or look it up in a full-screen popup.
 * The popup posts the selection to a translation endpoint and fills the phonetic mark and
 * translation list from the reply. It can also post the word to the glossary with the article
 * title as its source, and play the pronunciation through the adapter's single MediaPlayer. The
 * selected text, title view and translation result live in fields, so the popup works on the last
 * selection made in any row.
 */
package com.xn.zhi.education.adapter.studyspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xn.zhi.education.Bean.studysapcebean.AddNewBean;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.Bean.studysapcebean.TranslateBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.TTSUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class JuziAdapter extends BaseQuickAdapter<KnowledgeListBean.DataBean, BaseViewHolder> {
    Context context;
    MediaPlayer mediaPlayer = new MediaPlayer();
    TextView tvYinbiao, tvTitle;
    RecyclerView rvTrans;
    TranslateBean translateBean;
    /**
     * Backing list for the popup's translation adapter; it is cleared and refilled on every
     * translation reply.
     */
    List<TranslateBean.DataBean.TransBean> tlist = new ArrayList<>();
    TransAdapter transAdapter;
    /**
     * Text of the latest selection, read by both menu actions and by the popup's translate and add
     * requests.
     */
    String selectedText;
    TextView tvBody;
    // 实现ImageGetter接口的Html类
    public class URLImageParser implements Html.ImageGetter {
        /**
         * The view the HTML is rendered into; its text is set again when an image arrives so the
         * image span is laid out at its real size.
         */
        TextView mTextView;

        public URLImageParser(TextView view) {
            this.mTextView = view;
        }

        /**
         * Html.fromHtml calls this once per image tag and needs a Drawable at once, so an empty
         * URLDrawable is returned now and filled when the image loader delivers the bitmap.
         */
        @Override
        public Drawable getDrawable(String url) {
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    urlDrawable.bitmap = loadedImage;
                    // The drawable starts with zero-size bounds and takes no space until they
                    // match the bitmap; a 300 by 200 image gets bounds 0, 0, 300, 200.
                    urlDrawable.setBounds(0, 0, loadedImage.getWidth(),
                            loadedImage.getHeight());
                    mTextView.invalidate();
                    // Setting the same text again makes the TextView lay out its image spans with
                    // the new bounds; invalidate alone only redraws.
                    mTextView.setText(mTextView.getText());
                }
            });
            return urlDrawable;
        }
    }

    // 定义URLDrawable类
    public class URLDrawable extends BitmapDrawable {
        /**
         * Stays null until the load completes; draw paints nothing until then.
         */
        protected Bitmap bitmap;
        @Override
        public void draw(Canvas canvas) {
            if (bitmap != null) {
                // The bitmap is drawn at the drawable's origin at its natural size, matching the
                // bounds set when it loaded.
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
    public JuziAdapter(Context context) {
        super(R.layout.adapter_knowledge_content);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final KnowledgeListBean.DataBean item) {
        // The parser must target the same TextView the HTML goes into, because it re-sets that
        // view's text once images arrive.
        final URLImageParser imageGetter = new URLImageParser(helper.getView(R.id.adapter_tv_body));
        // The image loader singleton has to be configured before Html.fromHtml below triggers the
        // parser's loadImage calls.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        helper.setText(R.id.adapter_tv_title, item.getTitle());

        tvBody = helper.getView(R.id.adapter_tv_body);
        tvTitle = helper.getView(R.id.adapter_tv_title);
        tvBody.setText(Html.fromHtml(item.getContent(), imageGetter, null));
        // Counts get a w suffix; a collect count of 3 shows as 3w.
        helper.setText(R.id.adapter_tv_sc, item.getCollect_num() + "w");
        helper.setText(R.id.adapter_tv_share, item.getShare_num() + "w");
        helper.setText(R.id.adapter_tv_time, item.getPub_time());

        helper.setOnClickListener(R.id.adapter_iv_sound, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converting the parsed Spanned to a String drops the markup, so TTSUtils receives
                // only the text.
                TTSUtils.du(context, String.valueOf(Html.fromHtml(item.getContent(), imageGetter, null)));
            }
        });

        // A final local is needed for the anonymous callback; it is the same view as the tvBody
        // field set above.
        final TextView tvBody = helper.getView(R.id.adapter_tv_body);
        // Supplying this callback replaces the system's selection menu with the items of
        // selection_action_menu.
        tvBody.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.selection_action_menu, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Clearing and inflating again each time the mode is refreshed leaves only the
                // custom items in the menu.
                MenuInflater menuInflater = mode.getMenuInflater();
                menu.clear();
                menuInflater.inflate(R.menu.selection_action_menu, menu);

                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem menuitem) {
                switch (menuitem.getItemId()) {
                    case R.id.Informal22://朗读
                        if (tvBody == null) {
                            return false;
                        }
                        // When the body has no focus the whole text is used: min 0 and max the
                        // full length.
                        int max = tvBody.length();
                        int min = 0;
                        if (tvBody.isFocused()) {
                            final int selStart = tvBody.getSelectionStart();
                            final int selEnd = tvBody.getSelectionEnd();
                            // The selection ends may come in either order, or be -1 with no
                            // selection; min and max with a floor of 0 turn start 12, end 5 into
                            // the range 5 to 12.
                            min = Math.max(0, Math.min(selStart, selEnd));
                            max = Math.max(0, Math.max(selStart, selEnd));
                        }
                        selectedText = String.valueOf(tvBody.getText().subSequence(min, max));
                        TTSUtils.du(context, selectedText);
                        // Finishing the mode closes the selection menu once the text is handed to
                        // the speech helper.
                        mode.finish();
                        break;
                    case R.id.Informal33://查词
                        if (tvBody == null) {
                            return false;
                        }
                        int mMax = tvBody.length();
                        int mMin = 0;
                        if (tvBody.isFocused()) {
                            final int selStarts = tvBody.getSelectionStart();
                            final int selEnds = tvBody.getSelectionEnd();
                            mMin = Math.max(0, Math.min(selStarts, selEnds));
                            mMax = Math.max(0, Math.max(selStarts, selEnds));
                        }
                        selectedText = String.valueOf(tvBody.getText().subSequence(mMin, mMax));
                        // The tvTitle field is overwritten by every bind, so it is fetched again
                        // from this row's holder before initPop reads the article title.
                        tvTitle = helper.getView(R.id.adapter_tv_title);
                        initPop();
                        mode.finish();
                        break;
                }
                // Every item returns false; the menu is closed by mode.finish in each case
                // instead.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    // 弹出的Popup Window
    private void initPop() {
        // Must run after selectedText and tvTitle are set, since the popup shows that word and
        // uses that title.
        View pv = LayoutInflater.from(context).inflate(R.layout.layout_bottom_popwindow, null);
        // The popup fills the screen; its panel sits at the bottom and the space above acts as a
        // dimmed backdrop.
        final PopupWindow rw = new PopupWindow(pv, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The title is captured when the popup opens and later sent as the glossary entry's
        // source.
        final String source = tvTitle.getText().toString();
        rw.setTouchable(true);
        rw.setAnimationStyle(R.style.anim_edit_text_popup);
        rw.showAtLocation(pv, Gravity.BOTTOM, 0, 0);
        // Translucent black behind the panel dims the article underneath.
        pv.setBackgroundDrawable(new ColorDrawable(0x60000000));

        TextView tvWord = pv.findViewById(R.id.pop_tv_newword);
        tvWord.setText(selectedText);
        tvYinbiao = pv.findViewById(R.id.pop_tv_yinbiao);
        rvTrans = pv.findViewById(R.id.pop_rv_trans);
        rvTrans.setLayoutManager(new LinearLayoutManager(context));
        transAdapter = new TransAdapter(context);
        rvTrans.setAdapter(transAdapter);

        pv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top edge of ll_popupwindow, on the dimmed area, closes the
                // popup; returning true keeps the gesture on the root, so the ACTION_UP reaches
                // this listener.
                int height = pv.findViewById(R.id.ll_popupwindow).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        rw.dismiss();
                    }
                }
                return true;
            }
        });
        pv.findViewById(R.id.pop_tv_addGlossary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the word with the user id and type from shared preferences, words_type
                // SPACE and the article title; the popup closes at once without waiting for the
                // reply.
                OkHttpUtils
                        .post()
                        .url("http://203.0.113.10/education/api/5be160ae392de")
                        .addParams("new_words", selectedText)
                        .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                        .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                        .addParams("words_type", "SPACE")
                        .addParams("source", source)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("jia", "添加结果---" + response);
                                AddNewBean addNewBean = new Gson().fromJson(response, AddNewBean.class);
                                // Code 1 means the word was added; any other code shows the
                                // server's msg text.
                                if (addNewBean.getCode() == 1) {
                                    ToastUtils.showShortToast(context, "添加成功");
                                } else {
                                    ToastUtils.showShortToast(context, "" + addNewBean.getMsg());
                                }
                            }
                        });
                rw.dismiss();
            }
        });
        // Cleared before the request, so the sound button does nothing until this word's
        // translation has arrived instead of playing the previous word.
        translateBean = null;
        // Asks the translation endpoint for the selected word, tagged with words_type OTHER and
        // the same user fields.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5c34114d6f476")
                .addParams("w", selectedText)
                .addParams("add_userid", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("words_type", "OTHER")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "翻译生词---" + response);
                        translateBean = new Gson().fromJson(response, TranslateBean.class);
                        tvYinbiao.setText(translateBean.getData().getSoundmark());
                        // The shared list is cleared first so the adapter receives only this
                        // word's translations.
                        tlist.clear();
                        tlist.addAll(translateBean.getData().getTrans());
                        transAdapter.setNewData(tlist);
                    }
                });
        pv.findViewById(R.id.pop_fl_sound).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the translation reply has been parsed are ignored.
                if (translateBean == null) {
                    return;
                }
                try {
                    // Same reset, set source and prepare sequence as a glossary row's sound
                    // button, using the pronunciation URL from the translation reply.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(translateBean.getData().getPronunciation());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                } catch (IOException e) {
                    // A pronunciation URL the player rejects is only printed, and nothing plays.
                    e.printStackTrace();
                }
            }
        });
    }
}
