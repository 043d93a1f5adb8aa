/*
 * Buffers location samples and judges whether they describe safe driving. addLocation drops
 * samples whose accuracy exceeds the limit from SafeRideConfig. evaluate then reads speed times
 * 3.6 as km/h, sets the flag that isSafe returns, and hands back either the buffer itself or a new
 * empty list, so isSafe is meaningful only after evaluate.
 */
package com.didichuxing.tracklib.ride;

import com.didichuxing.tracklib.ILocation;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全行程的数据采样，以及缓存逻辑
 */
public class LocationBuffer {

    private List<ILocation> locations = new ArrayList<>(10);
    private boolean safe;

    /**
     * 添加一条定位点到buffer列表中
     *
     * @param sampleLoc 采样数据
     */
    public void addLocation(ILocation sampleLoc) {
        // 对输入参数进行判空
        if (sampleLoc != null) {
            // 如果定位精度超过阈值，则放弃
            if (sampleLoc.getAccuracy() > SafeRideConfig.getInstance().getLocAccuracy()) {
                // Only accuracy strictly above the limit is dropped; with the default 25, a value
                // of 25 is kept.
                return;
            }
            locations.add(sampleLoc);
        }
    }

    public void clear() {
        locations.clear();
    }


    /**
     * 对采集到的定位数据的安全性判别
     *
     * @return 如果平均速度低于阈值，则返回空列表，否则返回buffer中的location列表
     */
    public List<ILocation> evaluate() {

        safe = true;

        if (!locations.isEmpty()) {

            double samAvgSpd = 0; // 采样点的速度之和（km/h）

            // 统计采样数据的速度，以及是否有超过阈值的速度
            for (ILocation loc : locations) {
                // One fast sample marks the set unsafe but does not stop it being returned: 13
                // becomes 46.8, above the default 45.
                if (loc.getSpeed() * 3.6 > SafeRideConfig.getInstance().getSpeedMaxKmh()) {
                    safe = false;
                }
                samAvgSpd += loc.getSpeed() * 3.6;
            }

            // 判别平均速度是否低于阈值
            if (samAvgSpd / locations.size() < SafeRideConfig.getInstance().getSpeedMinKmh()) {
                safe = false;
                return new ArrayList<>();
            }

        } else {
            safe = false;
        }

        return locations;
    }

    public boolean isSafe() {
        return safe;
    }
}
