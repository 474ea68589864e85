/*
 * Shows a full-screen dialog that lists local files grouped by kind and lets the user check
 * several of them. onCreate wires the toolbar and button, then scan walks the public storage
 * folders on a background thread through collect, sorting each file into a kind with kindOf. The
 * result is posted back to the main thread, copied into groups and shown by FileAdapter. Row
 * clicks add files to selected or remove them, and updateSelection keeps the count, total size and
 * button state in step. The button hands a copy of selected to option, and the toolbar's right
 * text calls intent instead.
 */
package com.weltario.sxchatapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.weltario.sxchatapp.R;
import com.weltario.sxchatapp.databinding.DialogAddMucFileBinding;
import com.weltario.sxchatapp.databinding.ItemFileBeanBinding;
import com.weltario.sxchatapp.databinding.ItemFileTitleBinding;
import com.weltario.sxchatapp.utils.GetFileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Full-screen picker of local files for a room: the files in the public storage folders, grouped
 * by kind, several can be checked; the button hands the checked files on. The toolbar's right
 * text hands over to the system document picker instead.
 */
public class SelectFileDialog extends Dialog {

    public interface OptionFileListener {
        void option(List<File> files);

        void intent();
    }

    /**
     * The order of KINDS is the order of the groups on screen. The last kind takes every extension
     * that kindOf does not list.
     */
    private static final String[] KINDS = {"文档", "视频", "音乐", "图片", "其它"};
    /**
     * Each public folder is depth 0, and folders at depth 5 return without adding files. So
     * Download/a/b/c/d/x.pdf is listed, while a file one folder deeper is not.
     */
    private static final int MAX_DEPTH = 4;

    private final OptionFileListener listener;
    private final Map<String, List<File>> groups = new LinkedHashMap<>();
    /**
     * Holds File objects, which compare by path, so contains and remove match the same file across
     * rows.
     */
    private final List<File> selected = new ArrayList<>();
    private DialogAddMucFileBinding binding;

    public SelectFileDialog(Context context, OptionFileListener listener) {
        super(context, R.style.Theme_IMessage);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAddMucFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tab1Layout.setVisibility(View.GONE);
        binding.toolbar.tvPageTitle.setText(R.string.str_group_file);
        binding.toolbar.llBack.setOnClickListener(v -> dismiss());
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText("系统文件");
        binding.toolbar.tvRight.setOnClickListener(v -> {
            dismiss();
            listener.intent();
        });
        // An empty selection does nothing. The listener gets a copy, so later changes to selected
        // do not reach it.
        binding.mucFileSelectBtn.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                return;
            }
            dismiss();
            listener.option(new ArrayList<>(selected));
        });
        // Shows the zero count and disables the button before any files are loaded.
        updateSelection();
        binding.load.setVisibility(View.VISIBLE);
        Handler main = new Handler(Looper.getMainLooper());
        // Walking storage runs off the main thread, and only the finished map is posted back,
        // because groups is read by the adapter on the main thread.
        new Thread(() -> {
            Map<String, List<File>> found = scan();
            main.post(() -> {
                groups.clear();
                // groups is filled before the adapter is created, because FileAdapter copies the
                // kind list when it is constructed.
                groups.putAll(found);
                binding.load.setVisibility(View.GONE);
                binding.elExpandableListView.setAdapter(new FileAdapter());
                for (int i = 0; i < groups.size(); i++) {
                    binding.elExpandableListView.expandGroup(i);
                }
            });
        }).start();
    }

    private Map<String, List<File>> scan() {
        Map<String, List<File>> found = new LinkedHashMap<>();
        for (String kind : KINDS) {
            found.put(kind, new ArrayList<>());
        }
        String[] dirs = {Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES,
                Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM};
        for (String dir : dirs) {
            collect(Environment.getExternalStoragePublicDirectory(dir), found, 0);
        }
        // Kinds with no files are dropped, so only non-empty groups appear; LinkedHashMap keeps
        // the order of KINDS.
        found.values().removeIf(List::isEmpty);
        return found;
    }

    private void collect(File dir, Map<String, List<File>> found, int depth) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path that is missing, unreadable or not a directory, and
        // that path is skipped.
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        // Sorts newest first within each folder only. Across folders, files keep the walk order,
        // and newer subfolders are walked first.
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            // Directories are checked first, so hidden folders are still walked; only hidden files
            // are left out.
            if (file.isDirectory()) {
                collect(file, found, depth + 1);
            } else if (!file.isHidden()) {
                found.get(kindOf(file.getName())).add(file);
            }
        }
    }

    private static String kindOf(String name) {
        // With no dot, lastIndexOf gives -1 and the whole name is used. So "README" and "a.tar.gz"
        // (ext "gz") fall into the last kind, while "Report.PDF" becomes "pdf", a document.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "pdf": case "txt":
                return KINDS[0];
            case "mp4": case "3gp": case "mkv": case "avi": case "mov":
                return KINDS[1];
            case "mp3": case "wav": case "aac": case "amr": case "m4a": case "flac":
                return KINDS[2];
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp":
                return KINDS[3];
            default:
                return KINDS[4];
        }
    }

    private void updateSelection() {
        long size = 0;
        for (File file : selected) {
            size += file.length();
        }
        // The total is the sum of the checked files' current lengths, formatted once.
        binding.mucFileSelectTv.setText("已选" + selected.size() + "个，共" + GetFileSizeUtil.formatFileSize(size));
        binding.mucFileSelectBtn.setEnabled(!selected.isEmpty());
    }

    private class FileAdapter extends BaseExpandableListAdapter {
        /**
         * A snapshot of the kind keys, so that group positions map to kinds in a stable order.
         */
        private final List<String> kinds = new ArrayList<>(groups.keySet());

        @Override
        public int getGroupCount() {
            return kinds.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(kinds.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return kinds.get(groupPosition);
        }

        @Override
        public File getChild(int groupPosition, int childPosition) {
            return groups.get(kinds.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions, and hasStableIds says so.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A recycled row is re-bound instead of inflated again.
            ItemFileTitleBinding title = convertView == null
                    ? ItemFileTitleBinding.inflate(getLayoutInflater(), parent, false) : ItemFileTitleBinding.bind(convertView);
            String kind = kinds.get(groupPosition);
            title.tvGroup.setText(kind + "（" + groups.get(kind).size() + "）");
            return title.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ItemFileBeanBinding item = convertView == null
                    ? ItemFileBeanBinding.inflate(getLayoutInflater(), parent, false) : ItemFileBeanBinding.bind(convertView);
            File file = getChild(groupPosition, childPosition);
            item.tvFileName.setText(file.getName());
            item.tvFileSize.setText(GetFileSizeUtil.formatFileSize(file.length()));
            item.ivFileInco.setImageResource(R.drawable.ic_chat_file);
            // The checkbox ignores taps, so only the row click changes selected and the box cannot
            // disagree with it.
            item.cbFileCase.setClickable(false);
            item.cbFileCase.setChecked(selected.contains(file));
            item.selectLl.setOnClickListener(v -> {
                // Toggles: remove returns false when the file was not checked, and then it is
                // added. A second click on the same row removes it again.
                if (!selected.remove(file)) {
                    selected.add(file);
                }
                item.cbFileCase.setChecked(selected.contains(file));
                // Refreshes the count, the size and whether the button is enabled after each
                // toggle.
                updateSelection();
            });
            return item.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
