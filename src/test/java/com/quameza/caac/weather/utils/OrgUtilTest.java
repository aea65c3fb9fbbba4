/*
 * Checks that OrgUtil lists the seven organisations in a fixed order and that getJobArr takes an
 * index into that list, giving null past its end.
 */
package com.quameza.caac.weather.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class OrgUtilTest {

    @Test
    public void jobsFollowTheOrganisationAtTheSamePosition() {
        String[] orgs = OrgUtil.getOrgArr();
        assertArrayEquals(new String[]{"监管局", "管理局", "空管局", "航空公司", "机场", "民航企业", "旅客"}, orgs);
        assertArrayEquals(new String[]{"管制", "飞服", "通导", "气象", "机关", "其他"}, OrgUtil.getJobArr(2));
        assertArrayEquals(new String[]{"旅客"}, OrgUtil.getJobArr(6));
        // Index 7 is one past the last organisation.
        assertNull(OrgUtil.getJobArr(7));
    }
}
