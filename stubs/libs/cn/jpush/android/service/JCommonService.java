// Stand-in for JPush's cn.jpush.android.service.JCommonService: the service JPush binds to in the
// app's process; here it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
