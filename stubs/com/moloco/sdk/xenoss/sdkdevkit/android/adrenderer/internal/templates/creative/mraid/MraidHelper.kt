// Stand-in for the Moloco SDK's MRAID helper: carries out a creative's MRAID commands for the hub.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid

import android.content.Context

class MraidHelper(val context: Context, val hub: MraidCommunicationHub)
