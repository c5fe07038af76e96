/*
 * Shows a PDF guide that is downloaded once and then read from local storage. onCreate renders the
 * stored file at once if it exists. Otherwise it shows a wait dialog, fetches the document through
 * a Retrofit service built on the server URL, and has FileUtils write the body using a temp file
 * and the final file. The result is rendered when the write finishes, and each failure path closes
 * the dialog and shows a load-failure toast.
 */
package com.videogo.add.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.videogo.add.R;
import com.videogo.add.dowloader.DownloadService;
import com.videogo.add.dowloader.FileUtils;
import com.videogo.main.RootActivity;
import com.videogo.util.LocalInfo;
import com.videogo.widget.TitleBar;

import java.io.File;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ShowPdfActivity extends RootActivity {

    static final String TAG = "ShowPdfActivity";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.pdfView)
    PDFView mPdfView;

    File pdfFile;



    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ShowPdfActivity.class);
        intent.putExtra("com.intelbras.EXTRA_URL", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_pdf_view_activity);
        ButterKnife.bind(this);
        mTitleBar.setTitle(R.string.chime_detaile_introduce);
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //pdf下载
        pdfFile = FileUtils.getFile(this, "HSDB2_QSG_00-min.pdf");

        // A file from an earlier download is reused without any network call, so it stays in use
        // until it is removed.
        if (pdfFile.exists()) {
            loadPdf(pdfFile);
            return;
        }

        // This file is passed to the writer together with pdfFile, but the exists check above
        // looks only at pdfFile.
        File tempFile = FileUtils.getFile(this, "HSDB2_QSG_00-min.pdf.temp");
        //显示正在加载
        showWaitDialog();
        // Retrofit needs a base URL ending in a slash so that relative paths resolve under
        // /device/image/. The download path itself comes from DownloadService.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(LocalInfo.getInstance().getServerUrl() + "/device/image/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        DownloadService fileDownloader = retrofit.create(DownloadService.class);
        Call<ResponseBody> call = fileDownloader.downloadPdf();
        // enqueue sends the request without blocking onCreate, and its result arrives in one of
        // the two callbacks below.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // A non-successful response closes the wait dialog and says the load failed, with
                // no log and no retry.
                if (!response.isSuccessful()) {
                    runOnUiThread(() -> { dismissWaitDialog(); showToast(R.string.load_fail); });
                } else {
                    Log.d(TAG, "server contacted and has file");


                    // Both the temp file and pdfFile go to the writer, which reports back through
                    // the listener, and onFinishLoad hands the file it receives to loadPdf.
                    FileUtils.writeResponseBodyToDisk(response.body(), tempFile, pdfFile, new FileUtils.FileLoadListener() {
                        @Override
                        public void onStartLoad() {

                        }

                        @Override
                        public void onProgress(File file, long progress, long maxCount) {

                        }

                        @Override
                        public void onFinishLoad(File file) {
                            // Only a completed write renders the document. Start and progress
                            // callbacks do nothing; a failure closes the wait dialog and says so.
                            loadPdf(file);

                        }

                        @Override
                        public void onFail(String error) {
                            dismissWaitDialog();
                            showToast(R.string.load_fail);
                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is logged, closes the wait dialog and says the load failed.
                Log.e(TAG, "error");
                runOnUiThread(() -> { dismissWaitDialog(); showToast(R.string.load_fail); });
            }


        });


    }

    /**
     * Called from both the stored-file path and the download path. It closes the wait dialog,
     * which the stored-file path never opened, and renders from the first page with vertical
     * swiping, double-tap, antialiasing, no page spacing and no annotations.
     */
    final void loadPdf(File file){
        dismissWaitDialog();
        mPdfView.fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(false)
                .enableDoubletap(true)
                .defaultPage(0)
                .enableAnnotationRendering(false)
                .enableAntialiasing(true)
                .spacing(0)
                .load();
    }
}
