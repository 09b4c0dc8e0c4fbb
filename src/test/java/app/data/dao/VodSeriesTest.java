/*
 * Tests the film and series tables of the database object, seeding films through replaceMovies
 * with a list built by vod and series through addSeries. The tests then check counts, category
 * listings, favourites and the moves of a category between live, films and series.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvobex.iptv.player.models.VodModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class VodSeriesTest extends DaoTestBase {

    @Test
    public void filmAndSeriesCountsAndCategories() {
        db.replaceMovies(Arrays.asList(vod("1", "d", "Drama"), vod("2", "d", "Drama"), vod("3", "c", "Comedy")), uid);
        addSeries("7", "k", "Kids");
        assertEquals(3, db.getMovieCount(uid));
        assertEquals(2, db.getMovieCategoryCount(uid));
        assertEquals(1, db.getSeriesCount(uid));
        assertEquals(1, db.getSeriesCategoryCount(uid));
        List<VodModel> categories = db.getMovieCategoriesSorted(uid, false);
        assertEquals("Comedy", categories.get(0).getCategory_name());
        // The sorted categories put Comedy first, so Drama is second with its two films.
        assertEquals(2, categories.get(1).getChannel_count_per_group());
        db.setMovieCategoryArchive(uid, "d", true);
        assertEquals(1, db.getMovieCategories(uid, true).size());
        assertEquals(2, db.getAllMovieCategories(uid, true).size());
        db.updateSeriesCategoryParental(uid, "k", true);
        assertTrue(db.getSeriesCategories(uid, false).get(0).isParental_control());
        // Archiving category d hid it from getMovieCategories with true, yet its two films still
        // come back by category.
        assertEquals(2, db.getVodByCategory(uid, "d").size());
    }

    @Test
    public void filmAndSeriesFavouritesByCategory() {
        db.replaceMovies(Arrays.asList(vod("1", "d", "Drama"), vod("2", "d", "Drama")), uid);
        addSeries("7", "k", "Kids");
        db.setMovieFavourite(uid, "2", true);
        db.setSeriesFavourite(uid, "7", true);
        assertEquals("2", db.getFavouriteVodByCategory(uid, "d").get(0).getStream_id());
        assertEquals(1, db.getFavouriteSeriesByCategory(uid, "k").size());
        // getFavourites counts the favourite film and the favourite series together.
        assertEquals(2, db.getFavourites(uid).size());
        db.clearMovieFavorites();
        db.clearSeriesFavorites();
        assertTrue(db.getFavourites(uid).isEmpty());
    }

    @Test
    public void playlistCategoryMovesBetweenLiveFilmsAndSeries() {
        addChannels("1/x/Cinema/e1", "2/y/News/n1");
        db.moveLiveCategoryToMovie(uid, "x");
        assertEquals(1, db.getLiveCount(uid));
        // The moved channel keeps its stream id as a film and leaves the live count at one.
        assertEquals("1", db.getVodByCategory(uid, "x").get(0).getStream_id());
        db.moveMovieCategoryToSeries(uid, "x");
        assertEquals(0, db.getMovieCount(uid));
        // After the move to series, the old stream id 1 is the series id.
        assertEquals("1", db.getSeriesByCategory(uid, "x").get(0).getSeries_id());
        db.updateSeriesCategoryType(uid, "live", "x");
        assertEquals(0, db.getSeriesCount(uid));
        // Moving back with type live brings the live categories to two again.
        assertEquals(2, db.getLiveCategories(uid, false, "live").size());
    }
}
