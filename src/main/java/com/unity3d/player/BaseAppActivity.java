/*
 * Unity activity base that sets up JniService and the UMShareBase delegate in onCreate and
 * forwards pause, resume and destroy to that delegate. It tracks a return from the background:
 * onStop marks the app as backgrounded, and the next onResume sends EnterForeground to the Unity
 * Platform object. It also offers helpers that copy text to and read text from the clipboard.
 */
package com.unity3d.player;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.Window;
import android.widget.ImageView;

import com.nf.common.Common;
import com.nf.um.UMShareBase;
import com.nf.util.NFDebug;
import com.unity3d.service.JniService;

public class BaseAppActivity extends UnityPlayerActivity
{
    /**
     * Static application context set in onCreate; copyTextToClipboard depends on it, so it must
     * not be called before onCreate.
     */
    public static Context m_instance = null;
    /**
     * Starts at -1, becomes 0 when a stop leaves the app in the background, and becomes 1 on the
     * resume that follows. Because of the -1 start, the first onResume sends nothing.
     */
    public int isForeground = -1;
    private ClipboardManager m_clipboard = null;
    private ImageView imageView;

	@Override
    protected void onCreate(Bundle savedInstanceState){
        // Window features must be requested before content is added, which is why this comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        m_instance = this.getApplicationContext();
        JniService.init(this);
        if (null != UMShareBase.getDelegate())
        {
            UMShareBase.getDelegate().initActivity(this);
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        if (null != UMShareBase.getDelegate())
        {
            UMShareBase.getDelegate().onPause();
        }
        NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onPause");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (null != UMShareBase.getDelegate())
        {
            UMShareBase.getDelegate().onResume();
        }
        NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onResume");
        if(isForeground == 0) {
            isForeground = 1;
            UnityPlayer.UnitySendMessage("Platform", "EnterForeground", "");
        }
    }

    @Override
    public void onStop()
    {
        NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onStop");
        super.onStop();
        if(!Common.isAppOnForeground(m_instance)) {
            isForeground = 0;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (null != UMShareBase.getDelegate())
        {
            UMShareBase.getDelegate().onDestroy();
        }
    }

    public void copyTextToClipboard(String text) {
        // Prepares a Looper when the calling thread has none, so this can be called from a thread
        // without one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        // Stored so that getTextFromClipboard can read it; until a copy is made here, reads return
        // the "null" string.
        m_clipboard = (ClipboardManager) m_instance.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("data", text);
        m_clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns the first item's text only when a plain-text primary clip exists. Otherwise it
     * returns the literal string "null", not a null reference.
     */
    public String getTextFromClipboard() {
        if (m_clipboard != null && m_clipboard.hasPrimaryClip()) {
            if(m_clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)){
                return m_clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            }
        }
        return "null";
    }

    public String getLeaderBoardId(int _missionId){
        return "";
    }

    public void hideLogo(){

    }

    public void initSdk(){

    }
}
