/*
 * Binds the item_collect_list layout, a ConstraintLayout root with twenty required child views, to
 * typed final fields. inflate builds the tree and passes its root to bind, which looks up the
 * children one by one in the order the fields are declared, stops with NullPointerException at the
 * first absent ID, and hands all twenty views to the private constructor. Since every view is
 * required, the layout must hold the cl_file, cl_video and cl_voice containers at the same time.
 * The binding keeps no state besides these references.
 */
package com.weltario.sxchatapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.weltario.sxchatapp.R;

/**
 * ViewBinding for item_collect_list.xml.
 */
public final class ItemCollectListBinding implements ViewBinding {
    /**
     * Unlike the chat item bindings, the root here is a ConstraintLayout, and getRoot returns it
     * with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind, not a copy; this is the view to add to a list or
        // container.
        return this.rootView;
    }

    /**
     * clFile, clVideo and clVoice are all required, so removing any of these containers from the
     * layout makes bind throw.
     */
    @NonNull
    public final ConstraintLayout clFile;
    @NonNull
    public final ConstraintLayout clVideo;
    @NonNull
    public final ConstraintLayout clVoice;
    @NonNull
    public final ImageView ivAudioPlay;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ShapeableImageView ivFileAvatar;
    @NonNull
    public final ShapeableImageView ivImage;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ShapeableImageView ivVideoThumb;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llTime;
    /**
     * Typed as the Material LinearProgressIndicator, so a plain ProgressBar under the progress ID
     * would fail the cast in bind.
     */
    @NonNull
    public final LinearProgressIndicator progress;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvMsgContent;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvVoiceTime;

    /**
     * Called only from bind, after all twenty lookups have succeeded. The argument order must
     * match the parameter order exactly, because many parameters share a type and a swapped pair
     * would still compile.
     */
    private ItemCollectListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFile,
            @NonNull ConstraintLayout clVideo,
            @NonNull ConstraintLayout clVoice,
            @NonNull ImageView ivAudioPlay,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ShapeableImageView ivFileAvatar,
            @NonNull ShapeableImageView ivImage,
            @NonNull ImageView ivMore,
            @NonNull ImageView ivVideoPlay,
            @NonNull ShapeableImageView ivVideoThumb,
            @NonNull LinearLayout llCollect,
            @NonNull LinearLayout llTime,
            @NonNull LinearProgressIndicator progress,
            @NonNull TextView tvFileName,
            @NonNull TextView tvFileSize,
            @NonNull TextView tvMsgContent,
            @NonNull TextView tvTime,
            @NonNull TextView tvType,
            @NonNull TextView tvUserName,
            @NonNull TextView tvVoiceTime) {
        this.rootView = rootView;
        this.clFile = clFile;
        this.clVideo = clVideo;
        this.clVoice = clVoice;
        this.ivAudioPlay = ivAudioPlay;
        this.ivAvatar = ivAvatar;
        this.ivFileAvatar = ivFileAvatar;
        this.ivImage = ivImage;
        this.ivMore = ivMore;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoThumb = ivVideoThumb;
        this.llCollect = llCollect;
        this.llTime = llTime;
        this.progress = progress;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvMsgContent = tvMsgContent;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvUserName = tvUserName;
        this.tvVoiceTime = tvVoiceTime;
    }

    @NonNull
    public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes give it no layout params until some
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, so parent is used only to build the root's
        // layout params. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_collect_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectListBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cl_file;
        // findChildViewById searches the root's descendants and returns a generic type cast on
        // assignment, so a view with this ID but a class other than ConstraintLayout throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
        // The checks stop at the first null, so if both cl_video and tv_type are absent, only
        // cl_video is named in the message.
        if (clFile == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.cl_video;
        ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
        if (clVideo == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.cl_voice;
        ConstraintLayout clVoice = ViewBindings.findChildViewById(rootView, id);
        if (clVoice == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_audio_play;
        ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivAudioPlay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_avatar;
        // iv_avatar and iv_file_avatar are distinct IDs bound to separate ShapeableImageView
        // fields; both must exist in the layout.
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_file_avatar;
        ShapeableImageView ivFileAvatar = ViewBindings.findChildViewById(rootView, id);
        if (ivFileAvatar == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_image;
        ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
        if (ivImage == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_more;
        ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
        if (ivMore == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_video_play;
        ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivVideoPlay == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.iv_video_thumb;
        ShapeableImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
        if (ivVideoThumb == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.ll_collect;
        // Any LinearLayout, subclass included, satisfies this cast, as it does for ll_time below.
        LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
        if (llCollect == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.ll_time;
        LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
        if (llTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.progress;
        LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_file_name;
        TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
        if (tvFileName == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_file_size;
        TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
        if (tvFileSize == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_msg_content;
        TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
        if (tvMsgContent == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_time;
        TextView tvTime = ViewBindings.findChildViewById(rootView, id);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_type;
        TextView tvType = ViewBindings.findChildViewById(rootView, id);
        if (tvType == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_user_name;
        TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
        if (tvUserName == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        id = R.id.tv_voice_time;
        TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
        // This is the last lookup; getting past it means all twenty IDs resolved to views of the
        // declared types.
        if (tvVoiceTime == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

        // The root cast runs after every child lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException only once all children are found. The arguments are grouped by
        // type in the same order as the constructor's parameters.
        return new ItemCollectListBinding(
                (ConstraintLayout) rootView,
                clFile, clVideo, clVoice,
                ivAudioPlay, ivAvatar, ivFileAvatar, ivImage, ivMore, ivVideoPlay, ivVideoThumb,
                llCollect, llTime, progress,
                tvFileName, tvFileSize, tvMsgContent, tvTime, tvType, tvUserName, tvVoiceTime);
    }
}
