// Stand-in for the app framework's common parameters: sets a request builder's common field to
// the client type (Android, 2) and the app's version.
package com.baidu.tbadk.util;

import com.baidu.tbadk.core.TbadkCoreApplication;

import tbclient.CommonReq;

public class ProtobufUtil {
    public static void bindCommonParamsToProtobufData(Object builder, boolean needCommon) {
        try {
            TbadkCoreApplication app = TbadkCoreApplication.getInst();
            CommonReq.Builder common = new CommonReq.Builder();
            common._client_type = 2;
            common._client_version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            builder.getClass().getField("common").set(builder, common.build(false));
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
