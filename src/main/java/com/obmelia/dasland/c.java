package com.obmelia.dasland;

import android.content.Context;

/**
 * The SafetyNet checker under the name Dasland looks up (Class.forName("com.obmelia.dasland.c")).
 */
class c extends SafetyNetManager {
    c(Context context) throws PlayServicesUnavailableException {
        super(context);
    }
}
