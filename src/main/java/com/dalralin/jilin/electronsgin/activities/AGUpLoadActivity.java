/*
 * Lists the files in the AgileFilesJL folder on external storage and shows them in a RecyclerView,
 * one row per file with its name, path and size. Tapping a row's send view uploads that file
 * through CreatePdfTask, which runs FileUtil.httpSend off the UI thread. On success the local file
 * is deleted and its row removed; on failure the returned message is stored on that row.
 * Pull-to-refresh rebuilds the list from disk. The task indexes mFileList by the position captured
 * at tap time and uses whatever list the field holds when it finishes.
 */
package com.dalralin.jilin.electronsgin.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalralin.jilin.electronsgin.R;
import com.dalralin.jilin.electronsgin.adapters.AGFilesAdapter;
import com.dalralin.jilin.electronsgin.model.AGFilesInfo;
import com.dalralin.jilin.electronsgin.utils.FileUtil;
import com.dalralin.jilin.electronsgin.views.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AGUpLoadActivity extends AppCompatActivity {

    private SwipeRefreshLayout swipeContainer;
    private RecyclerView recyclerView;
    private Toolbar toolbarUpload;
    /**
     * Replaced with a new list on every setFileList call and handed to a new adapter only when the
     * folder has files.
     */
    private List<AGFilesInfo> mFileList=null;
    private AGFilesAdapter mAdapter;
    private FrameLayout frame_upload_number;
    private TextView tv_upload_files_number;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        initView();
    }

    private void initView() {
        toolbarUpload = (Toolbar) findViewById(R.id.toolbar_upload);
        toolbarUpload.setTitle("工单留存");
        toolbarUpload.setTitleTextColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbarUpload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarUpload.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeContainer.setColorSchemeColors(getResources().getColor(R.color.style_color_accent));
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setFileList reads the folder synchronously on the UI thread, so the spinner can
                // be stopped right after it returns.
                setFileList();
                swipeContainer.setRefreshing(false);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        setFileList();
    }

    /**
     * When the folder is missing, listFiles returns null; when it is empty, the array has length
     * 0. In both cases mFileList becomes an empty list, but the previously set adapter and its
     * rows stay on screen.
     */
    private void setFileList() {
        mFileList = new ArrayList<AGFilesInfo>();
        String path = FileUtil.getSDPath()+"/AgileFilesJL/";
        File files[] =new File(path).listFiles();
        if (files != null && files.length>0){
            for (int i=0;i<files.length;i++){
                String fileName = files[i].getName();
                String filePath = files[i].getPath();
                // Integer division truncates, so 2047 bytes shows as "1kb" and anything under 1024
                // bytes as "0kb".
                String fileSize = files[i].length()/1024 +"kb";
                AGFilesInfo info = new AGFilesInfo(fileName,filePath,fileSize,"");
                mFileList.add(info);
            }
            mAdapter = new AGFilesAdapter(mFileList);
            recyclerView.setAdapter(mAdapter);
            // Only clicks on the tv_upload_send view start an upload; clicks anywhere else in a
            // row are ignored.
            mAdapter.setOnItemClickListener(new AGFilesAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (view.getId()==R.id.tv_upload_send) {
                        Log.i("----------------", position + "");
                        String filePath =mFileList.get(position).getFilePath();
                        // Each upload gets its own dialog, which is passed to the task so
                        // onPostExecute can dismiss it.
                        LoadingDialog dialog = new LoadingDialog(AGUpLoadActivity.this, "工单上传中...");
                        dialog.show();
                        // Flag 10 selects the upload branch in doInBackground. Any other flag
                        // returns null, which leaves the rows unchanged but still dismisses the
                        // dialog.
                        new CreatePdfTask(10,dialog,filePath,position).execute();
                    }
                }
            });
        }
    }

    /**
     * Uploads the single file at path and then updates the row at position on the UI thread.
     */
    private class CreatePdfTask extends AsyncTask<String, Void, String> {
        private int flag;
        private LoadingDialog dialog;
        private String path;
        private int position;
        /**
         * Set in doInBackground and read in onPostExecute, where it becomes the row's message
         * after a failed upload.
         */
        private String msg;

        public  CreatePdfTask(int flag, LoadingDialog dialog,String path,int position){
            this.flag=flag;
            this.dialog=dialog;
            this.path=path;
            this.position=position;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            String result=null;
            if(flag==10) {
                File file=new File(path);
                msg = FileUtil.httpSend(file);
                // Success is read from the static FileUtil.HTTP_RESULT flag after httpSend
                // returns, not from msg. Deleting the file on success keeps it from reappearing on
                // the next refresh.
                if (FileUtil.HTTP_RESULT) {
                    file.delete();
                    result = "true";
                } else {
                    result = "false";
                }
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String s) {
            // s is null only when flag was not 10.
            if (s!=null){
                if ("true".equals(s)) {
                    // Removing shifts every later row down by one position.
                    mFileList.remove(position);
                } else {
                    mFileList.get(position).setUpMessage(msg);
                }
                mAdapter.notifyDataSetChanged();
            }
            if(dialog!=null){
                dialog.dismiss();
            }
            super.onPostExecute(s);
        }
    }

}
