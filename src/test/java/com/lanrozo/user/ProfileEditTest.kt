/*
 * Drives a full profile edit: from the Me tab to settings to the profile screen, then a new
 * nickname, an avatar picked in the album screen and cropped, and a save. A fake MediaStore
 * provider, Pictures, answers the album with one red PNG. Activity results are passed by hand with
 * receiveResult between profile, album and cropper. The save is checked on the server's user
 * record, on the file it serves and on the Me tab's avatar pixels, which is why native graphics
 * are used. The second test saves with a refused token and expects the screen to stay open.
 */
package com.lanrozo.user

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.lanrozo.R
import com.lanrozo.image.picker.AlbumSelectActivity
import com.lanrozo.image.picker.ImageCropActivity
import com.lanrozo.ui.user.activity.PersonalInfoActivity
import com.lanrozo.ui.user.activity.SetupActivity
import com.lanrozo.view.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import unnamed.UserPrefs

/** Editing the profile: the nickname, and an avatar picked from the gallery and cropped (native graphics: the shown avatar is read by its pixels). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileEditTest : UserTestBase() {

    /** The device's pictures: one photo in the camera folder, as MediaStore answers for it. */
    class Pictures : ContentProvider() {
        /**
         * Lazy because context is set only once the provider is attached. The first openFile
         * writes a 400x300 PNG filled red, and that colour later identifies the avatar.
         */
        private val photo: File by lazy {
            File(context!!.filesDir, "DCIM-1.png").apply {
                outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        /**
         * The single row that matching queries return. Its keys are MediaStore column names, so a
         * projection of any of them can be filled.
         */
        private val row = mapOf(MediaStore.Images.Media._ID to 1L, MediaStore.Images.Media.BUCKET_ID to "camera",
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME to "Camera", MediaStore.Images.Media.DISPLAY_NAME to "DCIM-1.png",
            MediaStore.Images.Media.MIME_TYPE to "image/png")

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                // With selection args, the row is added only when they include its bucket id, so a
                // query for another folder gets an empty cursor. projection must be non-null here,
                // and a column missing from the map comes back as null.
                if (args == null || args.contains(row[MediaStore.Images.Media.BUCKET_ID])) addRow(projection!!.map { row[it] })
            }
        /**
         * Every uri opens the same photo read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are answered as no-ops: nothing is inserted, and zero rows are deleted or
         * updated.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Reads the user record as the test server holds it at the time of the call, so each call sees
     * the latest save.
     */
    private fun user() = JsonParser.parseString(server.userJson("10001")).asJsonObject

    @Test
    fun changeTheNicknameAndTheAvatar() {
        signIn()
        val main = mainScreen().get()
        // Selecting the Me tab first lets the end of the test read the avatar it shows after
        // saving.
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        val app = RuntimeEnvironment.getApplication()
        // The album reads MediaStore only with this permission. The provider is registered under
        // MediaStore.AUTHORITY so that the album's queries reach Pictures.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(Pictures::class.java, MediaStore.AUTHORITY)
        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        setup.findViewById<View>(R.id.person_info).performClick()
        val profile = Robolectric.buildActivity(PersonalInfoActivity::class.java,
            nextStarted(setup, PersonalInfoActivity::class.java)).setup().get()
        assertEquals("13800000001", profile.findViewById<TextView>(R.id.tv_phone).text.toString())
        profile.findViewById<EditText>(R.id.et).setText("新昵称")

        // The gallery: the photo is the cell after the camera tile.
        profile.findViewById<View>(R.id.ll_avatar).performClick()
        // The avatar click starts the album for a result, and pick keeps that intent so the result
        // can be routed back.
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(AlbumSelectActivity::class.java.name, pick.intent.component!!.className)
        val album = Robolectric.buildActivity(AlbumSelectActivity::class.java, pick.intent).setup().get()
        val grid = album.findViewById<RecyclerView>(R.id.rv_album)
        // Two cells: position 0 is the camera tile and position 1 is the one photo from Pictures.
        waitFor { grid.adapter!!.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        assertEquals("content://media/external/images/media/1", shadowOf(album).resultIntent.getStringExtra("uri"))

        // The cropper, then the picture comes back to the profile.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(album).resultIntent)
        // Passing the album's result in makes the profile start the cropper, also for a result.
        val crop = shadowOf(profile).nextStartedActivityForResult
        // visible() attaches the window, so the decor view has a size and can be drawn.
        val cropper = Robolectric.buildActivity(ImageCropActivity::class.java, crop.intent).setup().visible().get()
        // The cropper loads the picture's tiles as the screen draws its frames.
        val frame = Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888))
        // Each round draws one frame onto the 400x800 canvas, which lets the cropper load tiles,
        // and then presses confirm. The condition holds only once the activity is finishing.
        waitFor {
            cropper.window.decorView.draw(frame)
            cropper.findViewById<View>(R.id.ib_sure).performClick()
            cropper.isFinishing
        }
        // The cropper returns a file path under payload, and a non-empty file shows that the crop
        // was written.
        assertTrue(File(shadowOf(cropper).resultIntent.getStringExtra("payload")!!).length() > 0)
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        // The title bar's right view is the save action.
        profile.findViewById<TitleBar>(R.id.top_bar).rightView!!.performClick()

        waitFor { profile.isFinishing }
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast())
        assertEquals("新昵称", user()["userNickname"].asString)
        // The server keeps the picture as a file, names its path and serves it there.
        val avatar = user()["userAvatar"].asString
        // The avatar is passed as the assertion message, so a mismatch prints the stored path.
        assertTrue(avatar, avatar.matches(Regex("avatar/\\w+\\.jpg")))
        // ImageIO.read returns null for data it can't decode, so this checks that the path serves
        // a real image.
        assertNotNull(ImageIO.read(URL(server.baseUrl() + avatar)))
        // The Me tab shows the red photo, as the file domain serves it.
        waitFor {
            (main.findViewById<ImageView>(R.id.iv_avatar).drawable as? BitmapDrawable)?.bitmap
                ?.let { it.getPixel(it.width / 2, it.height / 2) }?.let { Color.red(it) > 200 && Color.green(it) < 80 } == true
        }
    }

    @Test
    fun aRefusedUpdateShowsTheServersMessageAndStays() {
        signIn()
        val profile = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        // The token is replaced after the screen has loaded, so only the save request is refused.
        UserPrefs.userToken = "expired"

        profile.findViewById<TitleBar>(R.id.top_bar).rightView!!.performClick()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(!profile.isFinishing)
        // The server still holds the seeded nickname, so nothing was saved.
        assertEquals("学员一", user()["userNickname"].asString)
    }
}
