/*
 * Turns an image file into a square pixel-art picture that the user tunes with two seek bars. The
 * size bar rescales the original bitmap to an N by N grid on the main thread. The colour bar
 * reduces the grid's colours with ColorQuantizer in an RxJava job, keeping only the newest job.
 * Both paths store the small grid in scaledBitmap and show it enlarged through drawPixelGrid. OK
 * saves scaledBitmap as a PNG in app storage, records it as a custom UserOfflineWork and opens
 * NewEditActivity.
 */
package com.obtetro.sandboxdemo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.obtetro.pixelart.R;
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity;
import com.obtetro.sandboxdemo.bean.UserOfflineWork;
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils;
import com.obtetro.sandboxdemo.tools.BitmapPixels;
import com.obtetro.sandboxdemo.tools.colorUtils.ColorQuantizer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResetImageActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private Bitmap originalBitmap;
    /**
     * The small square grid, one pixel per block; updatePreview and quantize results both replace
     * it, and OK saves it.
     */
    private Bitmap scaledBitmap;
    private Bitmap renderedBitmap;
    private ImageView resultImage;
    private AppCompatSeekBar sizeSeekBar;
    private AppCompatSeekBar colorSeekBar;
    private TextView sizeLabel;
    private TextView colorLabel;
    private FrameLayout progressLayout;
    /**
     * Built from a 100 by 100 sample in initData, then reset and re-analysed for each colour job.
     */
    private ColorQuantizer quantizer;
    private int targetSize, colorCount;
    /**
     * The latest colour job's subscription; it is set in onSubscribe and disposed by both update
     * paths and by onDestroy.
     */
    private Disposable disposable;
    private String filePath;

    public static void launch(Context context, String filePath) {
        Intent intent = new Intent(context, ResetImageActivity.class);
        intent.putExtra("filePath",filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_image;
    }

    @Override
    protected void initViews() {
        filePath=getIntent().getStringExtra("filePath");
        //处理中显示的进度层
        progressLayout = findViewById(R.id.pb_progress);
        progressLayout.setOnClickListener(this);

        //显示生成后的图像
        resultImage = findViewById(R.id.iv_result);
        sizeLabel = findViewById(R.id.tv_seek_1);
        colorLabel = findViewById(R.id.tv_seek_2);
        sizeLabel.setText(String.valueOf(60));
        // Shows 60 and 32, the values initData gives targetSize and colorCount; the seek bars'
        // starting positions are not set here.
        colorLabel.setText(String.valueOf(40 - 8));
        //SeekBar 1：生成像素画的尺寸选择。正方形，默认选中60*60，边长像素块数 = 40 + 进度 * 10
        //SeekBar 2：生成像素画的颜色数量。默认选择32色，颜色数 = 16 + 进度
        sizeSeekBar = findViewById(R.id.seek_bar_1);
        colorSeekBar = findViewById(R.id.seek_bar_2);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        colorSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        targetSize = 60;
        colorCount = 32;
        originalBitmap = BitmapFactory.decodeFile(filePath);
        Bitmap sampleBitmap = Bitmap.createScaledBitmap(originalBitmap, 100, 100, true);
        try {

            quantizer =  new ColorQuantizer(sampleBitmap);
        } catch (Exception ignore) {
        }
        updatePreview(targetSize);
        // Must follow updatePreview, because quantizePixels takes its output size from
        // scaledBitmap, which updatePreview sets.
        renderPixelArt(colorCount);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_ok).setOnClickListener(this);
    }

    //当前Bitmap保存为图片，并返回存储的图片文件名
    private String saveBitmap(Bitmap bitmap) {
        // A timestamped name, so each save gets a new file under getFilesDir(); only the bare name
        // is returned.
        String filename = "freedom_image" + System.currentTimeMillis() + ".png";
        FileOutputStream output = null;
        try {
            File file = new File(getFilesDir(), filename);
            if (file.exists()) {
                file.delete();
            }
            output = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.flush();
        } catch (Exception e) {
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
        return filename;
    }

    private void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getId() == R.id.seek_bar_1) {
            // Labels change while dragging, but the work waits for release. Progress 2 gives 40 +
            // 20 = 60 blocks a side.
            targetSize = 40 + (progress * 10);
            sizeLabel.setText(String.valueOf(targetSize));
        } else if (seekBar.getId() == R.id.seek_bar_2) {
            // Progress 16 gives 16 + 16 = 32 colours.
            colorCount = 16 + progress;
            colorLabel.setText(String.valueOf(colorCount));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.seek_bar_1) {
            updatePreview(targetSize);
        } else if (seekBar.getId() == R.id.seek_bar_2) {
            renderPixelArt(colorCount);
        }
    }

    // 显示像素块数量不同的结构图
    private void updatePreview(int pixel) {
        // A colour job still running for the old size is dropped so its result cannot replace
        // this preview.
        if (disposable != null) {
            disposable.dispose();
        }
        showProgress();
        //按需求改变像素画结构图，选择60像素时，生成像素块为60*60
        scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, pixel, pixel, true);
        hideProgress();
        // The preview shows the rescaled image in full colour; the colour limit is applied again
        // only when the colour bar is released.
        if (resultImage != null) {
            resultImage.setImageBitmap(drawPixelGrid(scaledBitmap));
        }
    }

    // 显示颜色数量不同的像素画图
    private void renderPixelArt(int color) {
        showProgress();
        // Each call disposes the previous subscription before starting a new one, so only the
        // latest result is shown.
        if (disposable != null) {
            disposable.dispose();
        }
        Observable.just(color)
                .map(this::quantizePixels)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called as soon as subscribe runs, so the field already holds this job
                        // when renderPixelArt returns and the next call can dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        hideProgress();
                        // The quantized grid replaces scaledBitmap, so OK saves the reduced-colour
                        // version.
                        scaledBitmap = bitmap;
                        if (resultImage != null) {
                            resultImage.setImageBitmap(drawPixelGrid(bitmap));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the previous image stays on screen.
                        hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs off the main thread and reads scaledBitmap; the result is stored on the main thread.
     */
    private synchronized Bitmap quantizePixels(Integer color) throws Exception {
        //重置量化器
        quantizer.reset();
        // The method is synchronized, so a disposed job that is still running and a newer one take
        // turns on the shared quantizer, whose reset, analyze and quantize steps must run as one
        // sequence.
        quantizer.setOutputSize(scaledBitmap.getWidth());
        Bitmap workerBitmap = Bitmap.createScaledBitmap(originalBitmap, targetSize, targetSize, true);
        quantizer.analyze(workerBitmap);
        // createScaledBitmap can hand back the source itself when the size already matches, so the
        // original is not recycled in that case.
        if (workerBitmap != originalBitmap) {
            workerBitmap.recycle();
        }
        //产生color种颜色的图
        Bitmap resultBitmap = quantizer.quantize(color, true);
        return resultBitmap;
    }

    private Bitmap drawPixelGrid(Bitmap difColorBitmap) {
        // The display side in pixels comes from dp_320, and each block is that side divided by the
        // grid width; for example, 960 px over 60 blocks gives 16 px squares.
        float toDpSize = getResources().getDimension(R.dimen.dp_320);
        float pixelSize = (toDpSize / difColorBitmap.getWidth());
        // Rounded to the nearest whole pixel for the bitmap's size.
        int beishu = (int) (toDpSize + 0.5f);
        renderedBitmap = Bitmap.createBitmap(beishu, beishu, Bitmap.Config.RGB_565);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFilterBitmap(false);

        int totalWidth = difColorBitmap.getWidth();
        int totalHeight = difColorBitmap.getHeight();
        Canvas canvas = new Canvas(renderedBitmap);
        canvas.drawColor(Color.WHITE);

        int[] colorCacheArray = BitmapPixels.getPixels(difColorBitmap);
        //白色像素块不绘制
        for (int row = 0; row < totalWidth; row++) {
            for (int col = 0; col < totalHeight; col++) {
                // The index row + col * totalWidth is x + y * width, so row walks across and col
                // walks down; white blocks are skipped because the canvas is already white.
                if (!(colorCacheArray[row + col * totalWidth] == Color.WHITE)) {
                    paint.setColor(colorCacheArray[row + col * totalWidth]);
                    float left = row * pixelSize;
                    float top = col * pixelSize;
                    canvas.drawRect(left, top, left + pixelSize, top + pixelSize, paint);
                }
            }
        }

        return renderedBitmap;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.iv_ok) {
            if (scaledBitmap != null) {
                String filename = saveBitmap(scaledBitmap);
                UserOfflineWork userOfflineWork = new UserOfflineWork();
                userOfflineWork.setFilename(filename);
                // The work's name is the file name without .png, that is, freedom_image followed
                // by the timestamp.
                userOfflineWork.setName(filename.replace(".png", ""));
                userOfflineWork.setIsCustom(true);
                GreenDaoUtils.insertData(userOfflineWork);
                NewEditActivity.launch(this,userOfflineWork.getFilename(),-1,false);
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        //取消订阅事件
        if (disposable != null) {
            disposable.dispose();
        }
        //回收原始bitmap
        if (originalBitmap != null) {
            // Disposing first means a still-running quantize job's error is dropped, not delivered.
            originalBitmap.recycle();
        }
        if (scaledBitmap != null) {
            scaledBitmap.recycle();
        }
        if (renderedBitmap != null) {
            renderedBitmap.recycle();
        }
        super.onDestroy();
    }

}
