/*
 * Keeps a stored list of game apps in step with package events reported through AppChangeMonitor.
 * On install, a package that GameAppStore says is a game has its own launcher activities added to
 * the store as checked entries. A reminder flag is then set in the "game_assistant" preferences
 * and a NewGamesEvent is posted. On removal, its rows are deleted from the game_assistant_app
 * table. Every callback returns false.
 */
package app.game.assistant

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ResolveInfo
import app.util.ColorUtils
import app.core.ThLogger
import app.monitor.AppChangeMonitor
import imageloader.ImageLoader
import kotlin.jvm.internal.NewGamesEvent
import ora.lib.selmemex.model.GameApp

class GameInstallListener : AppChangeMonitor.Listener {
    /**
     * An updated app changes nothing in the game list.
     */
    override fun onAppReplaced(context: Context, packageName: String): Boolean {
        return false
    }

    /**
     * Deletes every stored row whose package_name matches the removed package; replacing is not read.
     */
    override fun onAppRemoved(context: Context, packageName: String, replacing: Boolean): Boolean {
        val gameAppStore = GameAppStore.getInstance(context)
        val dao = gameAppStore.dao
        val db = dao.helper.getReadableDatabase()
        db.delete("game_assistant_app", "package_name=? ", arrayOf(packageName))
        return false
    }

    /**
     * Builds GameApp entries for the installed package's launcher activities, stores them, sets
     * the reminder flag and posts the event; a package that is not a game returns at once with no
     * side effects.
     */
    override fun onAppInstalled(context: Context, installedPackage: String): Boolean {
        LOG.debug("==> onAppInstalled")
        val gameAppStore = GameAppStore.getInstance(context)
        val isGame = gameAppStore.isGame(installedPackage)
        if (!isGame) {
            return false
        }
        LOG.debug("Game is installed: " + installedPackage)
        // This intent matches every launcher activity on the device, so the loop below has to
        // filter the results down to the installed package.
        val intent = Intent(Intent.ACTION_MAIN, null as android.net.Uri?)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val packageManager = gameAppStore.packageManager
        // If the query throws, the error is logged and the list stays null, so no games are added.
        // The reminder flag and the event still follow.
        val resolveInfoList: List<ResolveInfo>? = try {
            packageManager.queryIntentActivities(intent, 0)
        } catch (e: Exception) {
            GameAppStore.logger
                .error("exception happens when queryIntentActivities", e)
            null
        }
        var gameAppList: ArrayList<GameApp>? = null
        if (resolveInfoList != null) {
            gameAppList = ArrayList()
            for (resolveInfo in resolveInfoList) {
                val activityInfo = resolveInfo.activityInfo
                val packageName = activityInfo.packageName
                val contextPackageName = gameAppStore.context.packageName
                // Only launcher activities of the installed package, never this app itself
                if (!contextPackageName.equals(packageName, true) && installedPackage.equals(
                        activityInfo.packageName,
                        true
                    )
                ) {
                    val gameApp =
                        GameApp(activityInfo.packageName, activityInfo.name)
                    gameApp.isChecked = true
                    gameAppList.add(gameApp)
                }
            }
        }
        // This guard skips adding when the query failed or when no activity belonged to the
        // package, for example an installed game with no launcher entry.
        if (!ColorUtils.isNullOrEmpty(gameAppList)) {
            for (app in gameAppList!!) {
                gameAppStore.addGame(app)
            }
        }
        // The flag is set for any game install, even when no launcher activity was found.
        val sharedPreferences = context.getSharedPreferences("game_assistant", Context.MODE_PRIVATE)
        var edit: SharedPreferences.Editor? = null
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit()
        }
        if (edit != null) {
            edit.putBoolean("should_remind_new_games", true)
            edit.apply()
        }
        // The event is posted even when nothing was added to the store.
        ImageLoader.getInstance().post(NewGamesEvent())
        return false
    }

    /**
     * One logger is created once for the class and shared by all instances.
     */
    companion object {
        val LOG: ThLogger

        init {
            val logger = ThLogger.forClass(GameInstallListener::class.java)
            LOG = logger
        }
    }
}
