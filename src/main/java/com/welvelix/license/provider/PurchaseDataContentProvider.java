/*
 * Serves the stored purchase JSON of one SKU group through a read-only cursor. query answers only
 * URIs whose last path segment is purchase_data. It reads the sku_group parameter, which falls
 * back to "default" when missing or blank, and looks the group up in PurchaseDataStore. insert,
 * update and delete change nothing.
 */
package com.welvelix.license.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import model.PurchaseData;
import store.PurchaseDataStore;

public class PurchaseDataContentProvider extends ContentProvider {
    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        // Writes are not supported, so zero rows are reported.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        if ("purchase_data".equals(uri.getLastPathSegment())) {
            return "vnd.android.cursor.item/vnd.example.purchase_data";
        }
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        // There is nothing to set up, and true reports a successful start.
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        String str3;
        // Any other URI gets null rather than an empty cursor.
        if (!"purchase_data".equals(uri.getLastPathSegment())) {
            return null;
        }
        String queryParameter = uri.getQueryParameter("sku_group");
        if (queryParameter == null || queryParameter.trim().isEmpty()) {
            str3 = "default";
        } else {
            str3 = queryParameter;
        }
        PurchaseData purchaseData = PurchaseDataStore.getInstance().getPurchaseData(str3);
        // When no data is stored, the single row is still added, with a null JSON column. The
        // group column echoes the group actually looked up, for example "default" for
        // "?sku_group=%20".
        String jSONObject = purchaseData != null ? purchaseData.json.toString() : null;
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"purchase_data_json", "sku_group"}, 1);
        matrixCursor.addRow(new Object[]{jSONObject, str3});
        return matrixCursor;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
