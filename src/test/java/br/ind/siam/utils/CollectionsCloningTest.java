/*
 * Pins the behaviour of the list and map helpers, the reflection helpers and three cloners, using
 * small nested fixture classes declared here. Each test builds its own inputs, so no state is
 * shared and the tests can run in any order. Base and Child test field order and which fields are
 * skipped. Source and Target test copying by field name between unrelated types and enums. Owner
 * tests which references the Pojo cloners copy and which they share.
 */
package br.ind.siam.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import br.ind.siam.annotations.SiamPojoClass;
import br.ind.siam.model.IIdentifiable;

/**
 * Collections (ListUtils, MapUtils), reflection (IntrospectionUtils) and the cloners.
 */
public class CollectionsCloningTest {

    /**
     * Color and Tone have only BLUE in common, so a by-name enum copy carries BLUE across and
     * finds no match for RED.
     */
    public enum Color { RED, BLUE }

    public enum Tone { BLUE, GREEN }

    /**
     * The static and transient fields exist so the test can show getFields leaving them out; id is
     * the one inherited field expected to come first.
     */
    public static class Base {
        static int ignoredStatic;
        transient int ignoredTransient;
        Integer id;
    }

    public static class Child extends Base {
        String name;
        int rank;

        /**
         * The no-argument constructor gives copyValues an empty target, so any field it does not
         * copy keeps its default (rank 0).
         */
        Child() {
        }

        Child(Integer id, String name, int rank) {
            this.id = id;
            this.name = name;
            this.rank = rank;
        }
    }

    public static class Part {
        public String label;
    }

    public static class PartCopy {
        public String label;
    }

    public static class Source {
        Integer id;
        Color color;
        /**
         * The value is a binary name with $ for the nested class, and it names PartCopy, which is
         * the declared type of Target.part.
         */
        @SiamPojoClass("br.ind.siam.utils.CollectionsCloningTest$PartCopy")
        Part part;
        List<Part> parts;
    }

    public static class Target {
        Integer id;
        Tone color;
        PartCopy part;
        List<PartCopy> parts;
    }

    /** Identifiable bean with fields and getters/setters, for both Pojo cloners. */
    public static class Owner implements IIdentifiable {
        Integer id;
        String name;
        /**
         * parent has an IIdentifiable type while tags is a plain List, and the pojo test relies on
         * this difference to tell copied fields from shared ones.
         */
        Owner parent;
        List<String> tags;

        public Integer getId() { return id; }
        public void setId(Integer id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Owner getParent() { return parent; }
        public void setParent(Owner parent) { this.parent = parent; }
        public List<String> getTags() { return tags; }
        public void setTags(List<String> tags) { this.tags = tags; }
    }

    @Test
    public void listUtils() {
        // items of the second list that are not in the first
        assertEquals(Arrays.asList(3), ListUtils.diff(Arrays.asList(1, 2), Arrays.asList(2, 3)));
        // A null second list adds nothing and gives an empty list; a null first list makes every
        // item of the second count as new.
        assertEquals(Collections.emptyList(), ListUtils.diff(Arrays.asList(1), null));
        assertEquals(Arrays.asList(1), ListUtils.diff(null, Arrays.asList(1)));

        assertTrue(ListUtils.equals(Arrays.asList(1, 2), new ArrayList<>(Arrays.asList(1, 2))));
        // Comparison is element by element in order, so the same items in another order are not
        // equal.
        assertFalse(ListUtils.equals(Arrays.asList(1, 2), Arrays.asList(2, 1)));
        // Null is equal only to null, not to an empty list.
        assertFalse(ListUtils.equals(null, Collections.emptyList()));
        assertTrue(ListUtils.equals(null, null));

        // Each piece is trimmed and empty pieces are dropped: " a , b ," gives "a" and "b", and a
        // blank input gives an empty list rather than one empty string.
        assertEquals(Arrays.asList("a", "b"), ListUtils.split(" a , b ,", ","));
        assertEquals(Collections.emptyList(), ListUtils.split("  ", ","));
        assertEquals(Arrays.asList(1, 22), ListUtils.splitParseInt("1, 22", ","));
        assertEquals("a;b", ListUtils.join(Arrays.asList("a", "b"), ';'));
        assertEquals("x", ListUtils.first(Arrays.asList("x", "y")));
        assertNull(ListUtils.first(Collections.emptyList()));
        assertTrue(ListUtils.startsWith("https://h", new String[]{"ftp://", "https://"}));
        // A null text starts with nothing, not even an empty prefix.
        assertFalse(ListUtils.startsWith((String) null, new String[]{""}));
        // The array-first overload asks whether any element starts with the given prefix: "xyz"
        // starts with "xy".
        assertTrue(ListUtils.startsWith(new String[]{"abc", "xyz"}, "xy"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void mapUtils() {
        // a null key consumes only itself, so the pairs after it stay aligned
        Map<String, Object> map = MapUtils.newHashMap("a", 1, null, "b", 2L);
        // Trace of the pairs: a→1, then the null key is skipped on its own, then b→2L, giving two
        // entries.
        assertEquals(2, map.size());
        assertEquals(1, map.get("a"));
        assertEquals(2L, map.get("b"));
        // A null varargs array gives a null map, not an empty one.
        assertNull(MapUtils.newHashMap((Object[]) null));

        assertTrue(MapUtils.containsAllKeys(map, "a", "b"));
        assertFalse(MapUtils.containsAllKeys(map, "a", "c"));
        assertTrue(MapUtils.containsSomeKey(map, "c", "b"));
        assertFalse(MapUtils.notEmpty(new HashMap<>()));

        // contains checks each row for the key and value. any returns 5L, the value from the first
        // row that has id; the row without id does not stop the search.
        Map<String, Object>[] rows = new Map[]{MapUtils.newHashMap("id", 5L), MapUtils.newHashMap("x", 1L), MapUtils.newHashMap("id", 7L)};
        assertTrue(MapUtils.contains(rows, "id", 7L));
        assertFalse(MapUtils.contains(rows, "id", 6L));
        assertEquals(5L, MapUtils.any(rows, "id"));
    }

    @Test
    public void introspection() throws Exception {
        List<String> names = new ArrayList<>();
        for (Field f : IntrospectionUtils.getFields(Child.class)) {
            names.add(f.getName());
        }
        // superclass fields first; static and transient fields left out
        assertEquals(Arrays.asList("id", "name", "rank"), names);

        Child c = new Child(1, "a", 3);
        assertEquals("a", IntrospectionUtils.getValue("name", c));
        // An unknown field name gives null instead of throwing.
        assertNull(IntrospectionUtils.getValue("nope", c));
        // getValueAsInteger takes the object first and the name second, the reverse of getValue.
        assertEquals(Integer.valueOf(3), IntrospectionUtils.getValueAsInteger(c, "rank"));
        // The Field comes from getField on the Child instance, yet id is declared in Base, so the
        // lookup also searches superclasses.
        IntrospectionUtils.setValue(IntrospectionUtils.getField("id", c), c, 9);
        assertEquals(Integer.valueOf(9), c.id);

        Child d = new Child();
        // Only the named fields are copied, so rank keeps its default of 0.
        IntrospectionUtils.copyValues(c, d, "id", "name");
        assertEquals(Integer.valueOf(9), d.id);
        assertEquals("a", d.name);
        assertEquals(0, d.rank);

        List<Child> list = new ArrayList<>(Arrays.asList(new Child(1, "x", 3), new Child(2, "y", 1), new Child(3, "z", 2)));
        // The list is sorted ascending by rank in place: x=3, y=1, z=2 becomes y, z, x.
        IntrospectionUtils.sortByInteger(list, "rank");
        assertEquals("yzx", list.get(0).name + list.get(1).name + list.get(2).name);

        // When no method with that name exists, callMethod returns its third argument.
        assertEquals("fallback", IntrospectionUtils.callMethod(Child.class, "noSuchMethod", "fallback"));
    }

    @Test
    public void dtoClonerCopiesByNameAcrossTypes() throws Exception {
        Source s = new Source();
        s.id = 4;
        s.color = Color.BLUE;
        s.part = new Part();
        s.part.label = "p";
        Part listed = new Part();
        listed.label = "q";
        s.parts = Arrays.asList(listed);

        // Fields are matched by name between two unrelated classes: id is copied, Color.BLUE
        // becomes Tone.BLUE, and part and the items of parts come back as PartCopy with the same
        // label.
        Target t = DtoCloner.cloneObject(s, Target.class);
        assertEquals(Integer.valueOf(4), t.id);
        assertEquals(Tone.BLUE, t.color);
        assertEquals("p", t.part.label);
        assertEquals(1, t.parts.size());
        assertEquals("q", t.parts.get(0).label);

        // an enum constant missing on the target leaves the field null
        s.color = Color.RED;
        // This goes through the list overload, whose elements follow the same rules as
        // cloneObject.
        assertNull(DtoCloner.clone(Arrays.asList(s), Target.class).get(0).color);
    }

    @Test
    public void pojoClonersCopyIdentifiablesDeep() {
        Owner parent = new Owner();
        parent.setId(1);
        parent.setName("root");
        Owner owner = new Owner();
        owner.setId(2);
        owner.setName("leaf");
        owner.setParent(parent);
        owner.setTags(Arrays.asList("t"));

        // Both cloners go through the same checks, so for a single object they must give equal
        // results.
        for (Owner copy : new Owner[]{PojoClonerEager.cloneObject(owner, Owner.class), PojoClonerLazzy.cloneObject(owner, Owner.class)}) {
            assertEquals(Integer.valueOf(2), copy.getId());
            assertEquals("leaf", copy.getName());
            // identifiable fields are new instances, copied in turn
            assertNotSame(parent, copy.getParent());
            assertEquals("root", copy.getParent().getName());
            // The root's null parent stays null, so recursion ends there.
            assertNull(copy.getParent().getParent());
            // other fields are shared, not copied
            assertSame(owner.getTags(), copy.getTags());
        }

        // The list clones keep input order: index 1 is the copy of parent. In the lazy list, the
        // owner's parent is still copied with its name.
        List<Owner> eager = PojoClonerEager.cloneList(Arrays.asList(owner, parent), Owner.class);
        List<Owner> lazy = PojoClonerLazzy.cloneList(Arrays.asList(owner, parent), Owner.class);
        assertEquals("root", eager.get(1).getName());
        assertEquals("root", lazy.get(0).getParent().getName());
        // A null list gives null, an empty list gives an empty list and a null object gives null.
        assertNull(PojoClonerEager.cloneList(null, Owner.class));
        assertTrue(PojoClonerLazzy.cloneList(Collections.emptyList(), Owner.class).isEmpty());
        assertNull(PojoClonerLazzy.cloneObject(null, Owner.class));
    }
}
