// Guides and news from the bundled database, copied out of assets on first use.
package com.valsarex.twot.data;

import static org.junit.Assert.*;

import com.valsarex.twot.entity.GonglueEntity;
import com.valsarex.twot.entity.ZixunEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * These tests depend on the rows in the bundled database: two guide rows for the queried game and
 * two news rows.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {

    @Test
    public void guidesOfOneGameOnlyAndNoneForAGameWithout() {
        // The game name filters rows, and the two matches come back in table order.
        List<GonglueEntity> guides = DatabaseUtil.queryGonglueByGame("原神");
        assertEquals(2, guides.size());
        GonglueEntity second = guides.get(1);
        assertEquals("角色培养攻略", second.getTitle());
        assertEquals("https://example.com/g2.png", second.getImage());
        assertEquals("占位攻略正文二", second.getContent());
        assertEquals("占位简介二", second.getDesStr());
        // the copy exists now: opened again without copying
        assertTrue(DatabaseUtil.queryGonglueByGame("不存在的游戏").isEmpty());
    }

    @Test
    public void everyNewsRowWithAllItsFields() {
        // queryZixun takes no filter and returns every row.
        List<ZixunEntity> news = DatabaseUtil.queryZixun();
        assertEquals(2, news.size());
        ZixunEntity first = news.get(0);
        assertEquals("占位资讯一", first.getTitle());
        assertEquals("https://example.com/z1.png", first.getImage());
        assertEquals("占位资讯正文一", first.getContent());
        assertEquals("占位资讯简介一", first.getDesStr());
    }
}
