/*
 * Runs a camera scan screen: it inflates the preview layout on resume, starts the camera once a
 * drawing surface exists, and maps the on-screen crop frame into the coordinates of the Point from
 * c.a().b(). Each decode result from the a_2 handler comes back through handleDecodeResult, which
 * beeps and vibrates. An empty result restarts scanning after 3 seconds, and any other result is
 * returned to the caller as the "result" extra. The decoder is dropped in onPause and rebuilt on
 * the next initCamera, while timers and the beep player are released in onDestroy.
 */
package com.talletia.iptvclient.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iptvclient.android.fastway.R;
import com.zbar.lib.b.c;
import com.zbar.lib.c.e;
import com.talletia.iptvclient.android.account.ActivityRegistry;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class CaptureActivity extends Activity implements SurfaceHolder.Callback {
	private static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * Created only in initCamera after camera setup succeeds, and nulled in onPause, so it is null
	 * whenever no camera session is active.
	 */
	com.zbar.lib.c.a_2 decoder;
	/**
	 * Tracks whether the preview surface currently exists, so the camera is started either
	 * directly on resume or later from surfaceCreated, never before the surface is ready.
	 */
	private boolean hasSurface;

	private SurfaceHolder surfaceHolder;
	private ViewStub viewStub;
	private e inactivityTimer;
	private MediaPlayer beepPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private Timer timer = null;
	private TimerTask timerTask = null;

    private RelativeLayout containerLayout = null;
    private RelativeLayout cropLayout = null;
    private int cropLeft = 0;
    private int cropTop  = 0;
    private int cropWidth  = 0;
    private int cropHeight = 0;

    private boolean decoding = false;
    public boolean isDecoding()          {return decoding;}
    public void setDecoding(boolean b)   {this.decoding = b;}
    public int getCropLeft()        {return cropLeft;}
    public void setCropLeft(int i)  {cropLeft = i;}
    public int getCropTop()         {return cropTop;}
    public void setCropTop(int i)   {cropTop = i;}
    public int getCropWidth()       {return cropWidth;}
    public void setCropWidth(int i) {cropWidth = i;}
    public int getCropHeight()      {return cropHeight;}
    public void setCropHeight(int i){cropHeight = i;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);

        // Must run before initCamera, which reads c.a().
        c.a(getApplication());
        hasSurface = false;
        inactivityTimer = new e(this);

        Button btnBack = (Button)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new CaptureCloseListener(this));

        
        // A missing intent ends the screen at once; otherwise the activity is recorded in
        // ActivityRegistry.
        if(this.getIntent() == null)
        {
        	this.finish();
        }else
        {
        	ActivityRegistry.add(this);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        initCameraView();
    }
    
    private void initCameraView()
    {
        // After the first inflate the stub leaves the layout, so on later resumes this is null and
        // the views and surfaceHolder found earlier are reused.
        viewStub = (ViewStub) findViewById(R.id.viewstub);
        if (viewStub != null) {
            RelativeLayout surfaceViewGroup = (RelativeLayout) viewStub.inflate();
            containerLayout = (RelativeLayout)surfaceViewGroup.findViewById(R.id.capture_containter);
            cropLayout = (RelativeLayout)surfaceViewGroup.findViewById(R.id.capture_crop_layout);

            SurfaceView surfaceView = (SurfaceView)surfaceViewGroup.findViewById(R.id.capture_preview);
            surfaceHolder = surfaceView.getHolder();
            startScanLineAnimation();
        }

        // With no surface yet, registering the callback defers initCamera to surfaceCreated.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Any ringer mode other than normal turns the beep off; vibration is still enabled below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    private void startScanLineAnimation(){
        ImageView imageView = (ImageView)findViewById(R.id.capture_scan_line);
        imageView.setVisibility(View.VISIBLE);

        // Moves the line vertically from the top to 90% of the parent's height over 1500 ms, then
        // back, with no limit on repeats.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f);
        ta.setDuration(1500);
        ta.setRepeatCount(Animation.INFINITE);
        ta.setRepeatMode(Animation.REVERSE);
        ta.setInterpolator(new LinearInterpolator());
        imageView.setAnimation(ta);
    }

    private void stopScanLineAnimation(){
        ImageView imageView = (ImageView)findViewById(R.id.capture_scan_line);
        imageView.setVisibility(View.GONE);
        imageView.setAnimation(null);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps repeated create callbacks from starting the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping and dropping the decoder here means initCamera builds a new one after the next
        // resume.
        if (decoder != null) {
            decoder.a();
            decoder = null;
        }
        c.a().c();
    }

    public void handleDecodeResult(String message) {
        inactivityTimer.a();
        playBeepAndVibrate();
        // An empty string restarts scanning after a delay; any other value, null included, stops
        // the scan line and finishes with RESULT_OK.
        if (message != null && message.equals(""))
        {
            restartPreviewAfterDelay();
        }
        else
        {
            stopScanLineAnimation();
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", message);
            resultIntent.putExtras(bundle);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        }
    }

    private void restartPreviewAfterDelay() {
        // Cancelling first leaves at most one pending restart; the CaptureScanTimerTask runs once,
        // 3000 ms later.
        cancelTimers();
        timer = new Timer();
        timerTask = new CaptureScanTimerTask(this);
        timer.schedule(timerTask, 3000);
    }

	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			c.a().a(surfaceHolder);

			Point point = c.a().b();
            // The point's x and y are swapped into height and width.
            int width = point.y;
            int height = point.x;
			// Scales the crop frame from view pixels by integer division. With width 1080 and a
			// 720 px wide container, a frame at left 120 gives x = 120 * 1080 / 720 = 180.
			int x = cropLayout.getLeft() * width / containerLayout.getWidth();
			int y = cropLayout.getTop() * height / containerLayout.getHeight();

			int cropWidth = cropLayout.getWidth() * width / containerLayout.getWidth();
			int cropHeight = cropLayout.getHeight() * height / containerLayout.getHeight();

			this.setCropLeft(x);
			this.setCropTop(y);
			this.setCropWidth(cropWidth);
			this.setCropHeight(cropHeight);
    		this.setDecoding(false);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (decoder == null) {
			decoder = new com.zbar.lib.c.a_2(this);
		}
	}

	public Handler getHandler() {
		// a_2 must extend Handler for this return to compile; it is null outside an active camera
		// session.
		return decoder;
	}

	private void initBeepSound() {
		// Built at most once per activity; if loading the raw resource fails, the player is set to
		// null and later results play no sound.
		if (playBeep && beepPlayer == null) {
			// Play the beep on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			beepPlayer = new MediaPlayer();
			beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			beepPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = this.getResources().openRawResourceFd(
					R.raw.beep);
			try {
				beepPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// Half volume on both channels.
				beepPlayer.setVolume(0.50f, 0.50f);
				beepPlayer.prepare();
			} catch (IOException e) {
				beepPlayer = null;
			}
		}
	}

	private static final long VIBRATE_DURATION = 200L;

	private void playBeepAndVibrate() {
		if (playBeep && beepPlayer != null) {
			beepPlayer.start();
		}
		// vibrate is always set true in initCameraView, so each decode result vibrates for 200 ms.
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getApplicationContext()
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

	private final MediaPlayer.OnCompletionListener beepCompletionListener = new BeepCompletionListener(
			this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(inactivityTimer != null)
		{
			inactivityTimer.b();
		}
		// Cancels any pending restart so it cannot run after the activity is gone.
		this.cancelTimers();
		if (beepPlayer != null) {
			beepPlayer.release();
			beepPlayer = null;
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

    final void cancelTimers()
    {
    	if (null != timer) {
    		timer.cancel();
    	}
    	if (timerTask != null) {
    		timerTask.cancel();
    	}
    }
}
