package com.mivivio.express.Networks.Model;

/**
 * Reply of the admin list request; nothing in the app reads its fields yet.
 */
public class MemberAdminDataModel {
}
