package com.sankuai.moviepro.model.entities.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/** Job 29: the search page's guidance before the server's arrives, and its trip through fragment arguments. */
public class BigSearchGuidanceTest {
    @Test
    public void theDefaultGuidanceHasTheFixedTabsAndNoHint() {
        BigSearchGuidance guidance = BigSearchGuidance.getDefaultGuidance();
        assertEquals(Arrays.asList(0, 1, 2, 3, 4), guidance.allTabs);
        assertNull(guidance.searchWord);
        assertNull(guidance.searchCard);
    }

    @Test
    public void guidanceWithACardSurvivesSerialization() throws Exception {
        BigSearchGuidance guidance = BigSearchGuidance.getDefaultGuidance();
        guidance.searchWord = "流浪地球";
        guidance.searchCard = new SearchCard();
        Movie movie = new Movie();
        movie.movieId = 248906L;
        movie.name = "流浪地球";
        guidance.searchCard.movie = Arrays.asList(movie);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(guidance);
        BigSearchGuidance back = (BigSearchGuidance) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("流浪地球", back.searchWord);
        assertEquals(248906L, back.searchCard.movie.get(0).movieId);
    }
}
