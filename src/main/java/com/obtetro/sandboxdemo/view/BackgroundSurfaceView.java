/*
 * Replays a picture on a SurfaceView square by square from a background thread, using the coloured
 * rectangles in the supplied ColorBean map and list. Callers set the clicked-square order, the
 * beans, square size and width; surfaceCreated resets counters and builds the thread, which
 * setPlayVideo or a recreated surface starts. Each loop pass locks the canvas, scales it, draws
 * one frame and sleeps 20 ms. Frames first add squares in click order, then either cycle preloaded
 * bitmaps or hold the full picture for just over 100 counter steps, after which the replay
 * restarts from the first square. All counters are shared between the UI thread setters and the
 * drawing thread without locking.
 */
package com.obtetro.sandboxdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.analytics.EventTracker;

import com.obtetro.sandboxdemo.bean.ColorBean;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundSurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback{
    /**
     * Loop condition of run(); setting it false ends the thread after the current frame.
     */
    private boolean playing; // 是否启动线程
    private SurfaceHolder holder;
    private Context context;
    private boolean gifMode;
    private boolean gifFinished;
    private String[] gifFiles;
    private String gifFileName;

    /**
     * Number of squares from clickSquares drawn in the current frame; grows by playSpeed each
     * frame.
     */
    private int videoIndex; // 游戏下按下的格子坐标下标
    private int gifIndex;  //gif图片按下格点位图下标
    private int repeatCount;//gif图片按下格点位图重复次数（每个位图播放4帧）
    /**
     * Frames spent holding the finished picture; the replay only restarts after it passes 100.
     */
    private int continueCount;// 游戏下按下的格子坐标保持的帧数
    private int playSpeed;

    private boolean drawGrayBackground;
    private ArrayList<Integer> clickSquares;//按下格子的坐标列表

    private HashMap<Integer, ColorBean> colorBeans;
    private ArrayList<ColorBean> colorBeanList;

    /**
     * Side length used with width in the canvas-scale calculation.
     */
    private int squareSize;
    private Paint squarePaint;
    private Paint grayPaint;
    private Thread playThread;
    private HashMap<Integer, Bitmap> gifBitmaps;
    private int width;
    /**
     * Applied to the canvas each frame; only ever lowered below 1 so the picture fits the surface
     * height.
     */
    private float canvasScale = 1.0f;
    /**
     * Set when the surface is destroyed so the next surfaceCreated starts the new thread by
     * itself.
     */
    private boolean pendingStart = false;

    public BackgroundSurfaceView(Context context) {
        this(context, null);
    }

    public BackgroundSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        holder = getHolder();
        // 添加surface回调接口
        holder.addCallback(this);
    }

    /**
     * 绘制灰色格子
     * @param canvas
     */
    public void drawGraySquares(Canvas canvas){
        // Grey colour -1 marks squares without a grey fill; alpha is set after setColor because
        // setColor replaces the alpha, giving 120/255 (about 47%) opacity.
        for (int i = 0; i < colorBeanList.size(); i++) {
            if (colorBeanList.get(i).getGrayColor() != -1) {
                grayPaint.setColor(colorBeanList.get(i).getGrayColor());
                grayPaint.setAlpha(120);
                canvas.drawRect(colorBeanList.get(i).getColorRect(), grayPaint);
            }
        }
    }

    @Override
    public void run() {
        while (playing) {
            try {
                // The scale is applied inside save/restore so it only affects this frame's
                // drawing, and rectangles stay in unscaled coordinates.
                Canvas canvas = holder.lockCanvas(null);
                canvas.save();
                canvas.scale(canvasScale, canvasScale);

                canvas.drawColor(Color.WHITE);
                // Replay phase: draws the first videoIndex squares. At playSpeed 1 and 20 ms sleep
                // a 200-square picture takes at least about 4 s.
                if(videoIndex <= clickSquares.size()){
                    if (drawGrayBackground) drawGraySquares(canvas);

                    for (int i = 0; i < videoIndex; i++) {
                        int index = clickSquares.get(i);
                        int color = colorBeans.get(clickSquares.get(i)).getDrawColor();
                        // A draw color of -1 (white) is drawn in white too.
                        squarePaint.setColor(color);
                        canvas.drawRect(colorBeans.get(index).getColorRect(), squarePaint);
                    }
                    videoIndex = videoIndex + playSpeed;
                }else{
                    // Bitmap phase, only when gif mode is on and marked finished: each bitmap is
                    // shown for 4 frames (repeatCount 0 to 3); past the last, one white frame
                    // resets gifIndex to 0. continueCount does not advance here.
                    if(gifMode&&gifFinished){
                        if(gifFiles.length>0){
                            if(gifIndex<gifFiles.length){
                                if (gifBitmaps.get(gifIndex) != null) {
                                    canvas.drawBitmap(gifBitmaps.get(gifIndex), 0, 0, null);
                                }
                                if(repeatCount==3){
                                    repeatCount = 0;
                                    gifIndex++;
                                }else{
                                    repeatCount++;
                                }
                            }else{
                                gifIndex = 0;
                            }
                        }else{
                            // Hold phase: the complete picture is drawn every frame, and
                            // continueCount only advances until it exceeds 100, about 101 frames
                            // at playSpeed 1.
                            if(continueCount>100){
                                if (drawGrayBackground) drawGraySquares(canvas);
                                for (int i = 0; i < clickSquares.size(); i++) {
                                    int index = clickSquares.get(i);
                                    int color =colorBeans.get(clickSquares.get(i)).getDrawColor();
                                    squarePaint.setColor(color);
                                    canvas.drawRect(colorBeans.get(index).getColorRect(), squarePaint);
                                }
                            }else{
                                if (drawGrayBackground) drawGraySquares(canvas);
                                for (int i = 0; i < clickSquares.size(); i++) {
                                    int index = clickSquares.get(i);
                                    int color = colorBeans.get(clickSquares.get(i)).getDrawColor();
                                    squarePaint.setColor(color);
                                    canvas.drawRect(colorBeans.get(index).getColorRect(), squarePaint);
                                }
                                continueCount = continueCount + playSpeed;
                            }
                        }
                    }else{
                        // Same hold logic as the branch above, used when gif mode is off or not
                        // yet finished.
                        if(continueCount>100){
                            if (drawGrayBackground) drawGraySquares(canvas);
                            for (int i = 0; i < clickSquares.size(); i++) {
                                int index = clickSquares.get(i);
                                int color = colorBeans.get(clickSquares.get(i)).getDrawColor();
                                squarePaint.setColor(color);
                                canvas.drawRect(colorBeans.get(index).getColorRect(), squarePaint);
                            }
                        }else{
                            if (drawGrayBackground) drawGraySquares(canvas);
                            for (int i = 0; i < clickSquares.size(); i++) {
                                int index = clickSquares.get(i);
                                int color = colorBeans.get(clickSquares.get(i)).getDrawColor();
                                squarePaint.setColor(color);
                                canvas.drawRect(colorBeans.get(index).getColorRect(), squarePaint);
                            }
                            continueCount = continueCount + playSpeed;
                        }
                    }
                }
                canvas.restore();
                // Posting the canvas releases the lock taken by lockCanvas.
                holder.unlockCanvasAndPost(canvas);
                Thread.sleep(20);
                // After the last square has been shown and the full picture held, the replay
                // starts again from the first one.
                if(videoIndex>clickSquares.size()&&continueCount>100){
                    videoIndex=0;
                    continueCount=0;
                }
            } catch (Exception e) {
                Log.e("NEXT==",e.getMessage()+"");
            }
        }
    }

    public void setCanvasScale(float canvasScale) {
        this.canvasScale = canvasScale;
    }

    public void setClickSquareList(ArrayList<Integer> clickSquareList) {
        this.clickSquares = clickSquareList;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setContinueCount(int continueCount) {
        this.continueCount = continueCount;
    }

    public void setDrawGrayBackground(boolean drawGrayBackground) {
        this.drawGrayBackground = drawGrayBackground;
    }

    public void setFinish(boolean finish) {
        gifFinished = finish;
    }

    public void setGif(boolean gif) {
        gifMode = gif;
    }

    public void setGifFileName(String GifFileName) {
        this.gifFileName = GifFileName;
    }

    public void setGifIndex(int gifIndex) {
        this.gifIndex = gifIndex;
    }

    public void setPlaySpeed(int playSpeed) {
        this.playSpeed = playSpeed;
    }

    /**
     * Needs surfaceCreated to have run so playThread exists and is unstarted, since a Java Thread
     * can be started only once; passing false just stops the loop.
     */
    public void setPlayVideo(boolean playVideo){
        playing = playVideo;
        if(playVideo){
            playThread.start();
        }
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
    }

    public void setVideoIndex(int videoIndex) {
        this.videoIndex = videoIndex;
    }

    /**
     * Recomputes the scale only when width changes, using the current squareSize and the last
     * surface height, so set squareSize first. Example: width 30, squareSize 40 and height 900
     * give 900 / 1200 = 0.75.
     */
    public void setWidth(int width) {
        if ( this.width != width) {
            this.width = width;
            if( width != 0 && surfaceHeight != 0 && surfaceHeight < width * squareSize) {
                canvasScale = (float)surfaceHeight / (width * squareSize);
            }
        }
    }

    public void setmColorBeanArrayList(ArrayList<ColorBean> colorBeans) {
        this.colorBeanList = colorBeans;
    }

    public void setmColorBeanHashMap(HashMap<Integer, ColorBean> colorBeans) {
        this.colorBeans = colorBeans;
    }

    private int surfaceHeight = 0;

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int height, int i1) {
        EventTracker.logEvent("NEXT==","surfaceChanged");

        surfaceHeight = height;

        // Same fit rule as setWidth, applied when the surface height becomes known; a picture that
        // already fits keeps its earlier scale.
        if ( width != 0 && height < width * squareSize) {
            canvasScale = (float)height / (width * squareSize);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        EventTracker.logEvent("NEXT==","surfaceCreated");

        // Every new surface restarts the replay from the first square at speed 1 with grey squares
        // off, so callers must reapply those settings afterwards.
        playing = true;
        repeatCount = 0;
        videoIndex = 0;
        gifIndex = 0;
        continueCount = 0;
        playSpeed = 1;
        squarePaint = new Paint();
        squarePaint.setStyle(Paint.Style.FILL);
        grayPaint = new Paint();
        grayPaint.setStyle(Paint.Style.FILL);
        drawGrayBackground = false;
        // The thread is only created here; it starts here only if a previous surface was
        // destroyed, otherwise setPlayVideo(true) starts it.
        playThread = new Thread(this);
        if(pendingStart){
            pendingStart = false;
            playThread.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        EventTracker.logEvent("NEXT==","surfaceDestroyed");

        // Stops the drawing loop, whose thread cannot be restarted, and arms pendingStart so the
        // next surface starts a fresh thread.
        playing = false;
        pendingStart = true;
    }

}
