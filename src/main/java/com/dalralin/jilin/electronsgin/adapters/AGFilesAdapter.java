/*
 * Shows a list of AGFilesInfo entries in row_upload rows with name, length and message, and
 * reports taps on each row's send label to a listener given through setOnItemClickListener. The
 * adapter keeps a reference to the caller's list rather than a copy, so changes to that list
 * appear only after the caller notifies the adapter.
 */
package com.dalralin.jilin.electronsgin.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.model.AGFilesInfo;

import java.util.List;

/**
 * 上传文件列表的adapter
 */

public class AGFilesAdapter extends RecyclerView.Adapter<AGFilesAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<AGFilesInfo> mFileList;

    // 构造方法
    public AGFilesAdapter(List<AGFilesInfo> fileList) {

        mFileList = fileList;
    }

    // 创建ViewHolder实例
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvUploadName;
        private TextView tvUploadLength;
        private TextView tvUploadMessage;
        private TextView tvUploadSend;
        private LinearLayout llRowUpload;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUploadName = (TextView) itemView.findViewById(R.id.tv_upload_name);
            tvUploadLength = (TextView) itemView.findViewById(R.id.tv_upload_length);
            tvUploadMessage = (TextView) itemView.findViewById(R.id.tv_upload_message);
            tvUploadSend = (TextView) itemView.findViewById(R.id.tv_upload_send);
            llRowUpload = (LinearLayout) itemView.findViewById(R.id.ll_row_upload);
        }
    }

    // 有多少数据项
    @Override
    public int getItemCount() {

        return mFileList == null ? 0 : mFileList.size();
    }

    // 加载子项布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row XML's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_upload, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    // 为子项绑定数据
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        final AGFilesInfo info = mFileList.get(position);
        holder.tvUploadName.setText(info.getFileName());
        holder.tvUploadLength.setText(info.getFileLength());
        holder.tvUploadMessage.setText(info.getUpMessage());

        // A new listener is made on each bind and reports the position the row had at bind time. A
        // listener must be set before any tap, because the click handler calls it without a null
        // check.
        holder.tvUploadSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    // 点击事件回调
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int pos);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {

        this.mOnItemClickListener = listener;
    }

}
