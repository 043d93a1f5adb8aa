/*
 * Names the remote methods that tracker RPC calls invoke, as interface constants usable by any
 * class. Each value is sent as the full method name, namespace prefix included (pf.dss,
 * dss.xuanwu.b, kop, lj.dss.d). A value should only change when the server-side name changes too,
 * and the constant names are independent of the strings.
 */
package com.didichuxing.tracklib.constants;

/**
 * tracker rpc接口名的定义
 */
public interface RpcMethods {

    String START_JOURNEY = "pf.dss.startJourney";
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";
    String END_JOURNEY = "pf.dss.endJourney";
    String HEARTBEAT = "pf.dss.heatbeat";
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String GET_RULE_INFO = "pf.dss.getRuleInfo";
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    String REPORT_COLLISION = "pf.dss.reportCollision";
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
    String KOP_TIME = "kop.time";
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";
    String START_DISTRACTION = "pf.dss.startDistraction";
    String END_DISTRACTION = "pf.dss.endDistraction";
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";

    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

}
