/*
 * Builds an in-memory catalogue each time the activity is created, and keeps it in package-visible
 * fields. The catalogue is an ordered list of eight Category objects, each wrapping its own list
 * of Item objects. Each Item pairs a main drawable with a list of three more drawables, sometimes
 * a raw sound, and a two-entry list of Language objects holding pairs of raw audio resources.
 * attachBaseContext routes the base context through LocaleHelper before onCreate reads the stored
 * language and fills the lists. loadLocale later turns that stored code into posLanguage (0 for
 * "ru", 1 otherwise), which matches the fixed order of every Language list built here.
 * releaseMediaPlayer frees a player and tolerates null.
 */
package com.torsalin.gameforkids;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * All catalogue state is held in instance fields rather than static ones. Each activity instance,
 * including one the system recreates, therefore builds and owns a separate copy in onCreate, and
 * nothing built here is shared between instances.
 */
public class Base extends AppCompatActivity {
    /**
     * A working list that onCreate reuses for each section. It is filled for one category, handed
     * to a Category constructor, and then pointed at a new empty list before the next section
     * starts. No reset follows the eighth Category, so once onCreate returns this field still
     * refers to the last section's eight-entry list (colors_1 to colors_8).
     */
    List<Item> items;
    /**
     * Starts empty when the activity object is constructed, and onCreate only appends to it. After
     * one onCreate it holds exactly eight categories in fixed positions: 0 animal1, 1 animal2, 2
     * cars, 3 main, 4 music, 5 clothes, 6 fruits and 7 colors, named here by their icon drawables.
     * Reordering the blocks in onCreate changes these indices.
     */
    List<Category> lstCategory = new ArrayList<>();
    /**
     * A snapshot of the code LocaleHelper returns during onCreate. It is null until onCreate runs,
     * and loadLocale does not update it, because loadLocale queries LocaleHelper directly each
     * time.
     */
    String language;
    /**
     * Private and never reassigned after this initializer anywhere in the class, so every Category
     * built with isPay below receives false. Changing this initializer affects the six categories
     * that pass isPay. It does not affect the first two categories, which pass the literals true
     * and false.
     */
    private boolean isPay = false;
    /**
     * Holds 0 until loadLocale runs. loadLocale then sets 0 for the exact code "ru" and 1 for
     * anything else. These values match the positions in every Language list below, where the _ru
     * pair is always added first at index 0 and the other pair second at index 1. For example,
     * with posLanguage 1, index 1 of the first Item's list is the Language built from R.raw.pig
     * and R.raw.where_is_pig.
     */
    int posLanguage;

    /**
     * The framework calls attachBaseContext before onCreate. The context returned by
     * LocaleHelper.onAttach therefore becomes this activity's base context before onCreate
     * performs any resource lookup, and resources later resolved through the activity come from
     * that context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapping has to happen inside the argument to super. Calling super with newBase
        // unchanged would attach the original context, and LocaleHelper's result would then play
        // no part in this activity's resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    /**
     * Builds the whole catalogue synchronously on the main thread. It creates 8 Category objects
     * and 104 Item objects (24 + 16 + 16 + 16 + 8 + 8 + 8 + 8), and no entry is loaded lazily.
     * Because the catalogue is rebuilt on every creation, any change made to the lists at runtime
     * is lost when the activity is recreated.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The framework requires the super call. Making it first means the activity is fully set
        // up by AppCompatActivity before the application context is queried and the lists are
        // built.
        super.onCreate(savedInstanceState);

        // Reads the code through the application context rather than the activity itself, so the
        // value comes from LocaleHelper's app-wide state. Later changes to that state are not
        // mirrored into this field.
        language = LocaleHelper.getLanguage(getApplicationContext());
        // A new list for the first section. lstCategory is not cleared at this point, so entries
        // are only ever appended to it: a second onCreate on the same object would leave sixteen
        // categories, not eight.
        items = new ArrayList<>();

        // Every argument list here uses double-brace initialization. Each list is an anonymous
        // ArrayList subclass whose instance initializer block runs the add calls, so the list is
        // fully populated before the Item constructor receives it. As an anonymous class created
        // in an instance method, each list also keeps a reference to this Base object. This entry
        // uses the four-argument Item form: main drawable, drawable list, one raw resource,
        // Language list.
        items.add(new Item(R.drawable.animal1_1, new ArrayList<Integer>() {
                    {
                        // Each section adds its three drawables in suffix order _1, _2, _3, which
                        // places them at indices 0, 1 and 2. For animal1_1, index 2 is
                        // R.drawable.animal1_1_3. Every Item in this method gets exactly three,
                        // and each Item gets its own list instance, never one shared with another
                        // Item.
                        add(R.drawable.animal1_1_1);
                        add(R.drawable.animal1_1_2);
                        add(R.drawable.animal1_1_3);
                    }
                }, R.raw.pig_sound, new ArrayList<Language>() {
                    {
                        // Every Language list in this method adds the _ru pair first. That fixed
                        // order is what makes index 0 line up with posLanguage 0 for "ru". Each
                        // Language takes two raw resources, here R.raw.pig_ru followed by
                        // R.raw.where_is_pig_ru, and the same order (name first, where_is second)
                        // is kept in every entry.
                        add(new Language(R.raw.pig_ru,R.raw.where_is_pig_ru));
                        // Index 1 holds the pair without the _ru suffix. posLanguage 1 corresponds
                        // to it, and loadLocale produces 1 for "en", for the empty code and for
                        // any other code. A third language would need a third entry in every one
                        // of the 104 lists, plus a new branch in loadLocale.
                        add(new Language(R.raw.pig,R.raw.where_is_pig));
                    }
                }
        ));
        // Index 1 of the first section. Entries keep their resource-suffix order, so animal1_n
        // always sits at index n - 1 of this list.
        items.add(new Item(R.drawable.animal1_2, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_2_1);
                add(R.drawable.animal1_2_2);
                add(R.drawable.animal1_2_3);
            }
        }, R.raw.cat_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.cat_ru,R.raw.where_is_cat_ru));
                add(new Language(R.raw.cat,R.raw.where_is_cat));
            }
        }));
        items.add(new Item(R.drawable.animal1_3, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_3_1);
                add(R.drawable.animal1_3_2);
                add(R.drawable.animal1_3_3);
            }
        }, R.raw.horse_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.horse_ru,R.raw.where_is_horse_ru));
                add(new Language(R.raw.horse,R.raw.where_is_horse));
            }
        }));
        // animal1_4 at index 3, with R.raw.cow_sound as its raw argument. Removing an entry above
        // this one would shift it, and every later entry, down one index.
        items.add(new Item(R.drawable.animal1_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal1_4_1);
                        add(R.drawable.animal1_4_2);
                        add(R.drawable.animal1_4_3);
                    }
                }, R.raw.cow_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.cow_ru,R.raw.where_is_cow_ru));
                        add(new Language(R.raw.cow,R.raw.where_is_cow));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal1_5, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_5_1);
                add(R.drawable.animal1_5_2);
                add(R.drawable.animal1_5_3);
            }
        }, R.raw.fox_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.fox_ru,R.raw.where_is_fox_ru));
                add(new Language(R.raw.fox,R.raw.where_is_fox));
            }
        }));
        items.add(new Item(R.drawable.animal1_6, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_6_1);
                add(R.drawable.animal1_6_2);
                add(R.drawable.animal1_6_3);
            }
        }, R.raw.dog_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.dog_ru,R.raw.where_is_dog_ru));
                add(new Language(R.raw.dog,R.raw.where_is_dog));
            }
        }));
        items.add(new Item(R.drawable.animal1_7, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_7_1);
                add(R.drawable.animal1_7_2);
                add(R.drawable.animal1_7_3);
            }
        }, R.raw.bird_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.bird_ru,R.raw.where_is_bird_ru));
                add(new Language(R.raw.bird,R.raw.where_is_bird));
            }
        }));
        // animal1_8 lands at index 7. Its name pair is R.raw.ladybug_ru and
        // R.raw.where_is_ladybug_ru at Language index 0.
        items.add(new Item(R.drawable.animal1_8, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_8_1);
                add(R.drawable.animal1_8_2);
                add(R.drawable.animal1_8_3);
            }
        }, R.raw.ladybug_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.ladybug_ru,R.raw.where_is_ladybug_ru));
                add(new Language(R.raw.ladybug,R.raw.where_is_ladybug));
            }
        }));
        items.add(new Item(R.drawable.animal1_9, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_9_1);
                add(R.drawable.animal1_9_2);
                add(R.drawable.animal1_9_3);
            }
        }, R.raw.elk_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.elk_ru,R.raw.where_is_elk_ru));
                add(new Language(R.raw.elk,R.raw.where_is_elk));
            }
        }));
        items.add(new Item(R.drawable.animal1_10, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_10_1);
                add(R.drawable.animal1_10_2);
                add(R.drawable.animal1_10_3);
            }
        }, R.raw.fish_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.fish_ru,R.raw.where_is_fish_ru));
                add(new Language(R.raw.fish,R.raw.where_is_fish));
            }
        }));
        items.add(new Item(R.drawable.animal1_11, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_11_1);
                add(R.drawable.animal1_11_2);
                add(R.drawable.animal1_11_3);
            }
        }, R.raw.butterfly_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.butterfly_ru,R.raw.where_is_butterfly_ru));
                add(new Language(R.raw.butterfly,R.raw.where_is_butterfly));
            }
        }));
        // animal1_12 at index 11, with R.raw.rabbit_sound. The R.raw and R.drawable names are
        // generated constants, so a misspelled resource name in any of these blocks fails
        // compilation rather than at runtime.
        items.add(new Item(R.drawable.animal1_12, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_12_1);
                add(R.drawable.animal1_12_2);
                add(R.drawable.animal1_12_3);
            }
        }, R.raw.rabbit_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.rabbit_ru,R.raw.where_is_rabbit_ru));
                add(new Language(R.raw.rabbit,R.raw.where_is_rabbit));
            }
        }));
        items.add(new Item(R.drawable.animal1_13, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_13_1);
                add(R.drawable.animal1_13_2);
                add(R.drawable.animal1_13_3);
            }
        }, R.raw.bear_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.bear_ru,R.raw.where_is_bear_ru));
                add(new Language(R.raw.bear,R.raw.where_is_bear));
            }
        }));
        items.add(new Item(R.drawable.animal1_14, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_14_1);
                add(R.drawable.animal1_14_2);
                add(R.drawable.animal1_14_3);
            }
        }, R.raw.duck_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.duck_ru,R.raw.where_is_duck_ru));
                add(new Language(R.raw.duck,R.raw.where_is_duck));
            }
        }));
        items.add(new Item(R.drawable.animal1_15, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_15_1);
                add(R.drawable.animal1_15_2);
                add(R.drawable.animal1_15_3);
            }
        }, R.raw.cock_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.cock_ru,R.raw.where_is_cock_ru));
                add(new Language(R.raw.cock,R.raw.where_is_cock));
            }
        }));
        items.add(new Item(R.drawable.animal1_16, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_16_1);
                add(R.drawable.animal1_16_2);
                add(R.drawable.animal1_16_3);
            }
        }, R.raw.frog_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.frog_ru,R.raw.where_is_frog_ru));
                add(new Language(R.raw.frog,R.raw.where_is_frog));
            }
        }));
        items.add(new Item(R.drawable.animal1_17, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_17_1);
                add(R.drawable.animal1_17_2);
                add(R.drawable.animal1_17_3);
            }
        }, R.raw.hedgehog_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.hedgehog_ru,R.raw.where_is_hedgehog_ru));
                add(new Language(R.raw.hedgehog,R.raw.where_is_hedgehog));
            }
        }));
        items.add(new Item(R.drawable.animal1_18, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_18_1);
                add(R.drawable.animal1_18_2);
                add(R.drawable.animal1_18_3);
            }
        }, R.raw.owl_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.owl_ru,R.raw.where_is_owl_ru));
                add(new Language(R.raw.owl,R.raw.where_is_owl));
            }
        }));
        // animal1_19 at index 18; R.raw.snail_sound is its raw argument.
        items.add(new Item(R.drawable.animal1_19, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_19_1);
                add(R.drawable.animal1_19_2);
                add(R.drawable.animal1_19_3);
            }
        }, R.raw.snail_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.snail_ru,R.raw.where_is_snail_ru));
                add(new Language(R.raw.snail,R.raw.where_is_snail));
            }
        }));
        items.add(new Item(R.drawable.animal1_20, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_20_1);
                add(R.drawable.animal1_20_2);
                add(R.drawable.animal1_20_3);
            }
        }, R.raw.goat_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.goat_ru,R.raw.where_is_goat_ru));
                add(new Language(R.raw.goat,R.raw.where_is_goat));
            }
        }));
        items.add(new Item(R.drawable.animal1_21, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_21_1);
                add(R.drawable.animal1_21_2);
                add(R.drawable.animal1_21_3);
            }
        }, R.raw.chicken_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.chicken_ru,R.raw.where_is_chicken_ru));
                add(new Language(R.raw.chicken,R.raw.where_is_chicken));
            }
        }));
        items.add(new Item(R.drawable.animal1_22, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_22_1);
                add(R.drawable.animal1_22_2);
                add(R.drawable.animal1_22_3);
            }
        }, R.raw.bee_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.bee_ru,R.raw.where_is_bee_ru));
                // Same two-resource Language constructor as every other entry. The extra space
                // after the comma has no effect.
                add(new Language(R.raw.bee, R.raw.where_is_bee));
            }
        }));
        items.add(new Item(R.drawable.animal1_23, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_23_1);
                add(R.drawable.animal1_23_2);
                add(R.drawable.animal1_23_3);
            }
        }, R.raw.mouse_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.mouse_ru,R.raw.where_is_mouse_ru));
                add(new Language(R.raw.mouse,R.raw.where_is_mouse));
            }
        }));
        // The last entry of the first section: animal1_24 at index 23. This gives the list a size
        // of 24 when it is handed to the Category on the next statement.
        items.add(new Item(R.drawable.animal1_24, new ArrayList<Integer>() {
            {
                add(R.drawable.animal1_24_1);
                add(R.drawable.animal1_24_2);
                add(R.drawable.animal1_24_3);
            }
        }, R.raw.sheep_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.sheep_ru,R.raw.where_is_sheep_ru));
                add(new Language(R.raw.sheep,R.raw.where_is_sheep));
            }
        }));

        // The first Category, stored at lstCategory index 0. Its arguments are a string resource,
        // an icon drawable, the 24-entry list and a literal true. It is the only Category in this
        // method built with true: the next passes a literal false, and the remaining six pass
        // isPay, which is false.
        lstCategory.add(new Category(R.string.category_animal_1, R.drawable.animal1, items,true));
        // Reassigning items, instead of calling clear(), leaves the 24-entry list untouched.
        // clear() would act on the very list object just handed to the Category, before it could
        // be used.
        items = new ArrayList<>();


        // The second section begins and numbering restarts, so animal2_1 is index 0 of this new
        // list. Adding here leaves the first Category's list at 24 entries.
        items.add(new Item(R.drawable.animal2_1, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_1_1);
                        add(R.drawable.animal2_1_2);
                        add(R.drawable.animal2_1_3);
                    }
                }, R.raw.monkey_sound,  new ArrayList<Language>() {
                    {
                        // As in the first section, the _ru pair comes first (index 0) and the
                        // unsuffixed pair second (index 1).
                        add(new Language(R.raw.monkey_ru,R.raw.where_is_monkey_ru));
                        add(new Language(R.raw.monkey,R.raw.where_is_monkey));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_2_1);
                        add(R.drawable.animal2_2_2);
                        add(R.drawable.animal2_2_3);
                    }
                }, R.raw.giraffe_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.giraffe_ru,R.raw.where_is_giraffe_ru));
                        add(new Language(R.raw.giraffe,R.raw.where_is_giraffe));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_3_1);
                        add(R.drawable.animal2_3_2);
                        add(R.drawable.animal2_3_3);
                    }
                }, R.raw.turtle_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.turtle_ru,R.raw.where_is_turtle_ru));
                        add(new Language(R.raw.turtle,R.raw.where_is_turtle));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_4_1);
                        add(R.drawable.animal2_4_2);
                        add(R.drawable.animal2_4_3);
                    }
                }, R.raw.elephant_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.elephant_ru,R.raw.where_is_elephant_ru));
                        add(new Language(R.raw.elephant,R.raw.where_is_elephant));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_5, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_5_1);
                        add(R.drawable.animal2_5_2);
                        add(R.drawable.animal2_5_3);
                    }
                }, R.raw.hippopotamus_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.hippopotamus_ru,R.raw.where_is_hippopotamus_ru));
                        add(new Language(R.raw.hippopotamus,R.raw.where_is_hippopotamus));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_6, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_6_1);
                        add(R.drawable.animal2_6_2);
                        add(R.drawable.animal2_6_3);
                    }
                }, R.raw.crocodile_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.crocodile_ru,R.raw.where_is_crocodile_ru));
                        add(new Language(R.raw.crocodile,R.raw.where_is_crocodile));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_7_1);
                        add(R.drawable.animal2_7_2);
                        add(R.drawable.animal2_7_3);
                    }
                }, R.raw.zebra_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.zebra_ru,R.raw.where_is_zebra_ru));
                        add(new Language(R.raw.zebra,R.raw.where_is_zebra));
                    }
                }
        ));
        // animal2_8 at index 7, with R.raw.lion_sound; it is the midpoint of this 16-entry
        // section.
        items.add(new Item(R.drawable.animal2_8, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_8_1);
                        add(R.drawable.animal2_8_2);
                        add(R.drawable.animal2_8_3);
                    }
                }, R.raw.lion_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.lion_ru,R.raw.where_is_lion_ru));
                        add(new Language(R.raw.lion,R.raw.where_is_lion));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_9, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_9_1);
                        add(R.drawable.animal2_9_2);
                        add(R.drawable.animal2_9_3);
                    }
                }, R.raw.penguin_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.penguin_ru,R.raw.where_is_penguin_ru));
                        add(new Language(R.raw.penguin,R.raw.where_is_penguin));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_10, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_10_1);
                        add(R.drawable.animal2_10_2);
                        add(R.drawable.animal2_10_3);
                    }
                }, R.raw.camel_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.camel_ru,R.raw.where_is_camel_ru));
                        add(new Language(R.raw.camel,R.raw.where_is_camel));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_11, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_11_1);
                        add(R.drawable.animal2_11_2);
                        add(R.drawable.animal2_11_3);
                    }
                }, R.raw.tiger_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.tiger_ru,R.raw.where_is_tiger_ru));
                        add(new Language(R.raw.tiger,R.raw.where_is_tiger));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_12, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_12_1);
                        add(R.drawable.animal2_12_2);
                        add(R.drawable.animal2_12_3);
                    }
                }, R.raw.whale_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.whale_ru,R.raw.where_is_whale_ru));
                        add(new Language(R.raw.whale,R.raw.where_is_whale));
                    }
                }
        ));
        // animal2_13 at index 12. Its Language pairs are R.raw.rhinoceros_ru with
        // R.raw.where_is_rhinoceros_ru, then R.raw.rhinoceros with R.raw.where_is_rhinoceros.
        items.add(new Item(R.drawable.animal2_13, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_13_1);
                        add(R.drawable.animal2_13_2);
                        add(R.drawable.animal2_13_3);
                    }
                }, R.raw.rhinoceros_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.rhinoceros_ru,R.raw.where_is_rhinoceros_ru));
                        add(new Language(R.raw.rhinoceros,R.raw.where_is_rhinoceros));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_14, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_14_1);
                        add(R.drawable.animal2_14_2);
                        add(R.drawable.animal2_14_3);
                    }
                }, R.raw.parrot_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.parrot_ru,R.raw.where_is_parrot_ru));
                        add(new Language(R.raw.parrot,R.raw.where_is_parrot));
                    }
                }
        ));
        items.add(new Item(R.drawable.animal2_15, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_15_1);
                        add(R.drawable.animal2_15_2);
                        add(R.drawable.animal2_15_3);
                    }
                }, R.raw.panda_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.panda_ru,R.raw.where_is_panda_ru));
                        add(new Language(R.raw.panda,R.raw.where_is_panda));
                    }
                }
        ));
        // The last of 16 entries in this section: animal2_16 at index 15.
        items.add(new Item(R.drawable.animal2_16, new ArrayList<Integer>() {
                    {
                        add(R.drawable.animal2_16_1);
                        add(R.drawable.animal2_16_2);
                        add(R.drawable.animal2_16_3);
                    }
                }, R.raw.leopard_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.leopard_ru,R.raw.where_is_leopard_ru));
                        add(new Language(R.raw.leopard,R.raw.where_is_leopard));
                    }
                }
        ));


        // Stored at lstCategory index 1. Unlike the six categories after it, this one passes a
        // literal false rather than isPay. Both are false now, but changing isPay's initializer
        // would change the later six and leave this one false.
        lstCategory.add(new Category(R.string.category_animal_2, R.drawable.animal2, items, false));
        // A fresh list for the third section; the 16 animal2 entries stay with the Category built
        // above.
        items = new ArrayList<>();

// ------------------------------------транспорт
        items.add(new Item(R.drawable.cars_1, new ArrayList<Integer>() {
                    {
                        // The first entry of the section that becomes lstCategory index 2. Entries
                        // run from cars_1 to cars_16, so cars_n sits at index n - 1. The first
                        // Item here has R.raw.rocket_sound as its raw argument.
                        add(R.drawable.cars_1_1);
                        add(R.drawable.cars_1_2);
                        add(R.drawable.cars_1_3);
                    }
                }, R.raw.rocket_sound,  new ArrayList<Language>() {
                    {
                        // The _ru pair again comes first, so index 0 matches posLanguage 0.
                        add(new Language(R.raw.rocket_ru,R.raw.where_is_rocket_ru));
                        add(new Language(R.raw.rocket,R.raw.where_is_rocket));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_2_1);
                        add(R.drawable.cars_2_2);
                        add(R.drawable.cars_2_3);
                    }
                }, R.raw.bicycle_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.bicycle_ru,R.raw.where_is_bicycle_ru));
                        add(new Language(R.raw.bicycle,R.raw.where_is_bicycle));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_3_1);
                        add(R.drawable.cars_3_2);
                        add(R.drawable.cars_3_3);
                    }
                }, R.raw.excavator_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.excavator_ru,R.raw.where_is_excavator_ru));
                        add(new Language(R.raw.excavator,R.raw.where_is_excavator));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_4_1);
                        add(R.drawable.cars_4_2);
                        add(R.drawable.cars_4_3);
                    }
                }, R.raw.bus_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.bus_ru,R.raw.where_is_bus_ru));
                        add(new Language(R.raw.bus,R.raw.where_is_bus));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_5, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_5_1);
                        add(R.drawable.cars_5_2);
                        // cars_5 ends up at index 4. Its raw argument, R.raw.police_car_sound,
                        // keeps the underscore form that every two-word resource in this method
                        // uses.
                        add(R.drawable.cars_5_3);
                    }
                }, R.raw.police_car_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.police_car_ru,R.raw.where_is_police_car_ru));
                        add(new Language(R.raw.police_car,R.raw.where_is_police_car));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_6, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_6_1);
                        add(R.drawable.cars_6_2);
                        add(R.drawable.cars_6_3);
                    }
                }, R.raw.airship_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.airship_ru,R.raw.where_is_airship_ru));
                        add(new Language(R.raw.airship,R.raw.where_is_airship));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_7_1);
                        add(R.drawable.cars_7_2);
                        add(R.drawable.cars_7_3);
                    }
                }, R.raw.truck_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.truck_ru,R.raw.where_is_truck_ru));
                        add(new Language(R.raw.truck,R.raw.where_is_truck));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_8, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_8_1);
                        add(R.drawable.cars_8_2);
                        add(R.drawable.cars_8_3);
                    }
                }, R.raw.car_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.car_ru,R.raw.where_is_car_ru));
                        add(new Language(R.raw.car,R.raw.where_is_car));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_9, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_9_1);
                        add(R.drawable.cars_9_2);
                        add(R.drawable.cars_9_3);
                    }
                }, R.raw.plane_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.plane_ru,R.raw.where_is_plane_ru));
                        add(new Language(R.raw.plane,R.raw.where_is_plane));
                    }
                }
        ));
        // cars_10 at index 9, with R.raw.helicopter_sound.
        items.add(new Item(R.drawable.cars_10, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_10_1);
                        add(R.drawable.cars_10_2);
                        add(R.drawable.cars_10_3);
                    }
                }, R.raw.helicopter_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.helicopter_ru,R.raw.where_is_helicopter_ru));
                        add(new Language(R.raw.helicopter,R.raw.where_is_helicopter));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_11, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_11_1);
                        add(R.drawable.cars_11_2);
                        add(R.drawable.cars_11_3);
                    }
                }, R.raw.motorcycle_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.motorcycle_ru,R.raw.where_is_motorcycle_ru));
                        add(new Language(R.raw.motorcycle,R.raw.where_is_motorcycle));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_12, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_12_1);
                        add(R.drawable.cars_12_2);
                        add(R.drawable.cars_12_3);
                    }
                }, R.raw.train_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.train_ru,R.raw.where_is_train_ru));
                        add(new Language(R.raw.train,R.raw.where_is_train));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_13, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_13_1);
                        add(R.drawable.cars_13_2);
                        add(R.drawable.cars_13_3);
                    }
                }, R.raw.fire_truck_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.fire_truck_ru,R.raw.where_is_fire_truck_ru));
                        add(new Language(R.raw.fire_truck,R.raw.where_is_fire_truck));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_14, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_14_1);
                        add(R.drawable.cars_14_2);
                        add(R.drawable.cars_14_3);
                    }
                }, R.raw.ship_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.ship_ru,R.raw.where_is_ship_ru));
                        add(new Language(R.raw.ship,R.raw.where_is_ship));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_15, new ArrayList<Integer>() {
                    {
                        add(R.drawable.cars_15_1);
                        add(R.drawable.cars_15_2);
                        add(R.drawable.cars_15_3);
                    }
                }, R.raw.ambulance_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.ambulance_ru,R.raw.where_is_ambulance_ru));
                        add(new Language(R.raw.ambulance,R.raw.where_is_ambulance));
                    }
                }
        ));
        items.add(new Item(R.drawable.cars_16, new ArrayList<Integer>() {
                    {
                        // cars_16 is the sixteenth and last entry, index 15.
                        add(R.drawable.cars_16_1);
                        add(R.drawable.cars_16_2);
                        add(R.drawable.cars_16_3);
                    }
                }, R.raw.tractor_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.tractor_ru,R.raw.where_is_tractor_ru));
                        add(new Language(R.raw.tractor,R.raw.where_is_tractor));
                    }
                }
        ));

        // The third Category, at lstCategory index 2, holding 16 items and the flag isPay, which
        // is false.
        lstCategory.add(new Category(R.string.category_cars, R.drawable.cars, items, isPay));
        // Reset so the 16 cars entries stay with their Category.
        items = new ArrayList<>();

        // ------------------------------------дом

        items.add(new Item(R.drawable.main_1, new ArrayList<Integer>() {
                    {
                        // The fourth section's list starts with main_1 at index 0 and runs to
                        // main_16 at index 15. Each entry still has the four-argument form, with a
                        // raw sound resource before its Language list.
                        add(R.drawable.main_1_1);
                        add(R.drawable.main_1_2);
                        add(R.drawable.main_1_3);
                    }
                }, R.raw.ball_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.ball_ru,R.raw.where_is_ball_ru));
                        add(new Language(R.raw.ball,R.raw.where_is_ball));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_2_1);
                        add(R.drawable.main_2_2);
                        add(R.drawable.main_2_3);
                    }
                }, R.raw.chair_sound,  new ArrayList<Language>() {
            {
                // The _ru pair first, as everywhere else; the different indentation of this block
                // does not change the call structure.
                add(new Language(R.raw.chair_ru,R.raw.where_is_chair_ru));
                add(new Language(R.raw.chair,R.raw.where_is_chair));
            }
        }
        ));
        items.add(new Item(R.drawable.main_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_3_1);
                        add(R.drawable.main_3_2);
                        add(R.drawable.main_3_3);
                    }
                }, R.raw.tv_set_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.tv_set_ru,R.raw.where_is_tv_set_ru));
                add(new Language(R.raw.tv_set,R.raw.where_is_tv_set));
            }
        }
        ));
        items.add(new Item(R.drawable.main_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_4_1);
                        add(R.drawable.main_4_2);
                        add(R.drawable.main_4_3);
                    }
                }, R.raw.door_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.door_ru,R.raw.where_is_door_ru));
                        add(new Language(R.raw.door,R.raw.where_is_door));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_5, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_5_1);
                        add(R.drawable.main_5_2);
                        add(R.drawable.main_5_3);
                    }
                }, R.raw.pan_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pan_ru,R.raw.where_is_pan_ru));
                        add(new Language(R.raw.pan,R.raw.where_is_pan));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_6, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_6_1);
                        add(R.drawable.main_6_2);
                        add(R.drawable.main_6_3);
                    }
                }, R.raw.glass_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.glass_ru,R.raw.where_is_glass_ru));
                        add(new Language(R.raw.glass,R.raw.where_is_glass));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_7_1);
                        add(R.drawable.main_7_2);
                        add(R.drawable.main_7_3);
                    }
                }, R.raw.lamp_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.lamp_ru,R.raw.where_is_lamp_ru));
                        add(new Language(R.raw.lamp,R.raw.where_is_lamp));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_8, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_8_1);
                        add(R.drawable.main_8_2);
                        add(R.drawable.main_8_3);
                    }
                }, R.raw.pen_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pen_ru,R.raw.where_is_pen_ru));
                        add(new Language(R.raw.pen,R.raw.where_is_pen));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_9, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_9_1);
                        add(R.drawable.main_9_2);
                        add(R.drawable.main_9_3);
                    }
                }, R.raw.plate_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.plate_ru,R.raw.where_is_plate_ru));
                        add(new Language(R.raw.plate,R.raw.where_is_plate));
                    }
                }
        ));
        // main_10 sits at index 9, with R.raw.saucepan_sound.
        items.add(new Item(R.drawable.main_10, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_10_1);
                        add(R.drawable.main_10_2);
                        add(R.drawable.main_10_3);
                    }
                }, R.raw.saucepan_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.saucepan_ru,R.raw.where_is_saucepan_ru));
                        add(new Language(R.raw.saucepan,R.raw.where_is_saucepan));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_11, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_11_1);
                        add(R.drawable.main_11_2);
                        add(R.drawable.main_11_3);
                    }
                }, R.raw.refrigerator_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.refrigerator_ru,R.raw.where_is_refrigerator_ru));
                        add(new Language(R.raw.refrigerator,R.raw.where_is_refrigerator));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_12, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_12_1);
                        add(R.drawable.main_12_2);
                        add(R.drawable.main_12_3);
                    }
                }, R.raw.table_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.table_ru,R.raw.where_is_table_ru));
                        add(new Language(R.raw.table,R.raw.where_is_table));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_13, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_13_1);
                        add(R.drawable.main_13_2);
                        add(R.drawable.main_13_3);
                    }
                }, R.raw.toothbrush_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.toothbrush_ru,R.raw.where_is_toothbrush_ru));
                add(new Language(R.raw.toothbrush,R.raw.where_is_toothbrush));
            }
        }
        ));
        items.add(new Item(R.drawable.main_14, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_14_1);
                        add(R.drawable.main_14_2);
                        add(R.drawable.main_14_3);
                    }
                }, R.raw.cooker_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.cooker_ru,R.raw.where_is_cooker_ru));
                        add(new Language(R.raw.cooker,R.raw.where_is_cooker));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_15, new ArrayList<Integer>() {
                    {
                        add(R.drawable.main_15_1);
                        add(R.drawable.main_15_2);
                        add(R.drawable.main_15_3);
                    }
                }, R.raw.washing_machine_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.washing_machine_ru,R.raw.where_is_washing_machine_ru));
                        add(new Language(R.raw.washing_machine,R.raw.where_is_washing_machine));
                    }
                }
        ));
        items.add(new Item(R.drawable.main_16, new ArrayList<Integer>() {
                    {
                        // main_16, the final entry of this section at index 15;
                        // R.raw.vacuum_cleaner_sound is its raw argument.
                        add(R.drawable.main_16_1);
                        add(R.drawable.main_16_2);
                        add(R.drawable.main_16_3);
                    }
                }, R.raw.vacuum_cleaner_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.vacuum_cleaner_ru,R.raw.where_is_vacuum_cleaner_ru));
                        add(new Language(R.raw.vacuum_cleaner,R.raw.where_is_vacuum_cleaner));
                    }
                }
        ));


        // The fourth Category, at lstCategory index 3, with 16 items and isPay (false).
        lstCategory.add(new Category(R.string.category_main, R.drawable.main, items, isPay));
        // A new list, so the 16 main entries remain with the Category above.
        items = new ArrayList<>();

        // ------------------------------------Музыкальные инструменты
        items.add(new Item(R.drawable.music_1, new ArrayList<Integer>() {
                    {
                        // The fifth section begins and becomes lstCategory index 4. It has eight
                        // entries, music_1 to music_8, at indices 0 to 7, all in the four-argument
                        // form.
                        add(R.drawable.music_1_1);
                        add(R.drawable.music_1_2);
                        add(R.drawable.music_1_3);
                    }
                }, R.raw.accordion_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.accordion_ru,R.raw.where_is_accordion_ru));
                        add(new Language(R.raw.accordion,R.raw.where_is_accordion));
                    }
                }
        ));
        items.add(new Item(R.drawable.music_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.music_2_1);
                        add(R.drawable.music_2_2);
                        add(R.drawable.music_2_3);
                    }
                }, R.raw.drums_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.drums_ru,R.raw.where_is_drums_ru));
                        add(new Language(R.raw.drums,R.raw.where_is_drums));
                    }
                }
        ));
        items.add(new Item(R.drawable.music_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.music_3_1);
                        add(R.drawable.music_3_2);
                        add(R.drawable.music_3_3);
                    }
                }, R.raw.flute_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.flute_ru,R.raw.where_is_flute_ru));
                        add(new Language(R.raw.flute,R.raw.where_is_flute));
                    }
                }
        ));
        items.add(new Item(R.drawable.music_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.music_4_1);
                        add(R.drawable.music_4_2);
                        add(R.drawable.music_4_3);
                    }
                }, R.raw.guitar_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.guitar_ru,R.raw.where_is_guitar_ru));
                add(new Language(R.raw.guitar,R.raw.where_is_guitar));
            }
        }
        ));
        items.add(new Item(R.drawable.music_5, new ArrayList<Integer>() {
                    {
                        // music_5 at index 4, with R.raw.piano_sound.
                        add(R.drawable.music_5_1);
                        add(R.drawable.music_5_2);
                        add(R.drawable.music_5_3);
                    }
                }, R.raw.piano_sound,  new ArrayList<Language>() {
            {
                add(new Language(R.raw.piano_ru,R.raw.where_is_piano_ru));
                add(new Language(R.raw.piano,R.raw.where_is_piano));
            }
        }
        ));
        items.add(new Item(R.drawable.music_6, new ArrayList<Integer>() {
                    {
                        add(R.drawable.music_6_1);
                        add(R.drawable.music_6_2);
                        add(R.drawable.music_6_3);
                    }
                }, R.raw.saxophone_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.saxophone_ru,R.raw.where_is_saxophone_ru));
                        add(new Language(R.raw.saxophone,R.raw.where_is_saxophone));
                    }
                }
        ));
        items.add(new Item(R.drawable.music_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.music_7_1);
                        add(R.drawable.music_7_2);
                        add(R.drawable.music_7_3);
                    }
                }, R.raw.pipe_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pipe_ru,R.raw.where_is_pipe_ru));
                        add(new Language(R.raw.pipe,R.raw.where_is_pipe));
                    }
                }
        ));
        items.add(new Item(R.drawable.music_8, new ArrayList<Integer>() {
                    {
                        // music_8, the last entry of this section, at index 7.
                        add(R.drawable.music_8_1);
                        add(R.drawable.music_8_2);
                        add(R.drawable.music_8_3);
                    }
                }, R.raw.violin_sound, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.violin_ru,R.raw.where_is_violin_ru));
                        add(new Language(R.raw.violin,R.raw.where_is_violin));
                    }
                }
        ));


        // The fifth Category, at lstCategory index 4, holding 8 items and isPay.
        lstCategory.add(new Category(R.string.category_music, R.drawable.music, items, isPay));
        // Reset before the sixth section.
        items = new ArrayList<>();
        // ------------------------------------Одежда
        items.add(new Item(R.drawable.clothes_1, new ArrayList<Integer>() {
                    {
                        // The sixth section, which becomes lstCategory index 5. Its eight entries
                        // run from clothes_1 to clothes_8; clothes_1 carries
                        // R.raw.rubber_boots_sound.
                        add(R.drawable.clothes_1_1);
                        add(R.drawable.clothes_1_2);
                        add(R.drawable.clothes_1_3);
                    }
                }, R.raw.rubber_boots_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.rubber_boots_ru,R.raw.where_is_rubber_boots_ru));
                        add(new Language(R.raw.rubber_boots,R.raw.where_is_rubber_boots));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.clothes_2_1);
                        add(R.drawable.clothes_2_2);
                        add(R.drawable.clothes_2_3);
                    }
                }, R.raw.cap_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.cap_ru,R.raw.where_is_cap_ru));
                        add(new Language(R.raw.cap,R.raw.where_is_cap));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.clothes_3_1);
                        add(R.drawable.clothes_3_2);
                        add(R.drawable.clothes_3_3);
                    }
                }, R.raw.mittens_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.mittens_ru,R.raw.where_is_mittens_ru));
                        add(new Language(R.raw.mittens,R.raw.where_is_mittens));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.clothes_4_1);
                        add(R.drawable.clothes_4_2);
                        add(R.drawable.clothes_4_3);
                    }
                }, R.raw.trousers_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.trousers_ru,R.raw.where_is_trousers_ru));
                        add(new Language(R.raw.trousers,R.raw.where_is_trousers));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_5, new ArrayList<Integer>() {
                    {
                        add(R.drawable.clothes_5_1);
                        add(R.drawable.clothes_5_2);
                        add(R.drawable.clothes_5_3);
                    }
                }, R.raw.jacket_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.jacket_ru,R.raw.where_is_jacket_ru));
                        add(new Language(R.raw.jacket,R.raw.where_is_jacket));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_6, new ArrayList<Integer>() {
                    {
                        // clothes_6 at index 5, with R.raw.dress_sound.
                        add(R.drawable.clothes_6_1);
                        add(R.drawable.clothes_6_2);
                        add(R.drawable.clothes_6_3);
                    }
                }, R.raw.dress_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.dress_ru,R.raw.where_is_dress_ru));
                        add(new Language(R.raw.dress,R.raw.where_is_dress));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.clothes_7_1);
                        add(R.drawable.clothes_7_2);
                        add(R.drawable.clothes_7_3);
                    }
                }, R.raw.shoes_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.shoes_ru,R.raw.where_is_shoes_ru));
                        add(new Language(R.raw.shoes,R.raw.where_is_shoes));
                    }
                }
        ));
        items.add(new Item(R.drawable.clothes_8, new ArrayList<Integer>() {
                    {
                        // clothes_8, the final entry of this section, at index 7.
                        add(R.drawable.clothes_8_1);
                        add(R.drawable.clothes_8_2);
                        add(R.drawable.clothes_8_3);
                    }
                }, R.raw.shirt_sound,  new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.shirt_ru,R.raw.where_is_shirt_ru));
                        add(new Language(R.raw.shirt,R.raw.where_is_shirt));
                    }
                }
        ));

        // The sixth Category, at lstCategory index 5, holding 8 items and isPay.
        lstCategory.add(new Category(R.string.category_clothes, R.drawable.clothes, items, isPay));
        // Reset before the seventh section.
        items = new ArrayList<>();

    //-----------------------------------Фрукты

        items.add(new Item(R.drawable.fruits_1, new ArrayList<Integer>() {
                    {
                        // The seventh section, which becomes lstCategory index 6, switches to a
                        // three-argument Item form. It has the main drawable, the drawable list
                        // and the Language list, with no raw sound resource between the last two.
                        // What an Item built this way holds in place of that resource is decided
                        // by Item's three-argument constructor.
                        add(R.drawable.fruits_1_1);
                        add(R.drawable.fruits_1_2);
                        add(R.drawable.fruits_1_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        // Even without a separate raw sound, each entry still carries two Language
                        // objects with _ru first, so posLanguage indexing works the same way as in
                        // the earlier sections.
                        add(new Language(R.raw.apple_ru,R.raw.where_is_apple_ru));
                        add(new Language(R.raw.apple,R.raw.where_is_apple));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.fruits_2_1);
                        add(R.drawable.fruits_2_2);
                        add(R.drawable.fruits_2_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.banana_ru,R.raw.where_is_banana_ru));
                        add(new Language(R.raw.banana,R.raw.where_is_banana));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.fruits_3_1);
                        add(R.drawable.fruits_3_2);
                        add(R.drawable.fruits_3_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.blueberry_ru,R.raw.where_is_blueberry_ru));
                        add(new Language(R.raw.blueberry,R.raw.where_is_blueberry));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.fruits_4_1);
                        add(R.drawable.fruits_4_2);
                        add(R.drawable.fruits_4_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.grape_ru,R.raw.where_is_grape_ru));
                        add(new Language(R.raw.grape,R.raw.where_is_grape));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_5, new ArrayList<Integer>() {
                    {
                        add(R.drawable.fruits_5_1);
                        add(R.drawable.fruits_5_2);
                        add(R.drawable.fruits_5_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.orange_ru,R.raw.where_is_orange_ru));
                        add(new Language(R.raw.orange,R.raw.where_is_orange));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_6, new ArrayList<Integer>() {
                    {
                        // fruits_6 at index 5; its Language pairs come from R.raw.pear_ru and
                        // R.raw.pear with their where_is counterparts.
                        add(R.drawable.fruits_6_1);
                        add(R.drawable.fruits_6_2);
                        add(R.drawable.fruits_6_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pear_ru,R.raw.where_is_pear_ru));
                        add(new Language(R.raw.pear,R.raw.where_is_pear));
                    }
                }
        ));
        items.add(new Item(R.drawable.fruits_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.fruits_7_1);
                        add(R.drawable.fruits_7_2);
                        add(R.drawable.fruits_7_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.strawberry_ru,R.raw.where_is_strawberry_ru));
                        add(new Language(R.raw.strawberry,R.raw.where_is_strawberry));
                    }
                }
        ));

        items.add(new Item(R.drawable.fruits_8, new ArrayList<Integer>() {
                    {
                        // fruits_8 is the eighth and last entry, index 7.
                        add(R.drawable.fruits_8_1);
                        add(R.drawable.fruits_8_2);
                        add(R.drawable.fruits_8_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pineapple_ru,R.raw.where_is_pineapple_ru));
                        add(new Language(R.raw.pineapple,R.raw.where_is_pineapple));
                    }
                }
        ));

        // The seventh Category, at lstCategory index 6, holding 8 three-argument Items and isPay.
        lstCategory.add(new Category(R.string.category_fruits, R.drawable.fruits, items, isPay));
        // The last reset in onCreate; the eighth section's list is never replaced afterwards.
        items = new ArrayList<>();
        // -------------------------------------- Цвета
        items.add(new Item(R.drawable.colors_1, new ArrayList<Integer>() {
                    {
                        // The eighth section, which becomes lstCategory index 7, also uses the
                        // three-argument Item form with no raw sound. colors_1 is at index 0, and
                        // the section runs to colors_8 at index 7.
                        add(R.drawable.colors_1_1);
                        add(R.drawable.colors_1_2);
                        add(R.drawable.colors_1_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        // The same order applies: the R.raw.black_ru pair at index 0 and the
                        // R.raw.black pair at index 1.
                        add(new Language(R.raw.black_ru,R.raw.where_is_black_ru));
                        add(new Language(R.raw.black,R.raw.where_is_black));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_2, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_2_1);
                        add(R.drawable.colors_2_2);
                        add(R.drawable.colors_2_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.blue_ru,R.raw.where_is_blue_ru));
                        add(new Language(R.raw.blue,R.raw.where_is_blue));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_3, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_3_1);
                        add(R.drawable.colors_3_2);
                        add(R.drawable.colors_3_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.brown_ru,R.raw.where_is_brown_ru));
                        add(new Language(R.raw.brown,R.raw.where_is_brown));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_4, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_4_1);
                        add(R.drawable.colors_4_2);
                        add(R.drawable.colors_4_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.red_ru,R.raw.where_is_red_ru));
                        add(new Language(R.raw.red,R.raw.where_is_red));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_5, new ArrayList<Integer>() {
                    {
                        // colors_5 at index 4, with Language pairs built from R.raw.pink_ru and
                        // R.raw.pink.
                        add(R.drawable.colors_5_1);
                        add(R.drawable.colors_5_2);
                        add(R.drawable.colors_5_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.pink_ru,R.raw.where_is_pink_ru));
                        add(new Language(R.raw.pink,R.raw.where_is_pink));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_6, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_6_1);
                        add(R.drawable.colors_6_2);
                        add(R.drawable.colors_6_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.yellow_ru,R.raw.where_is_yellow_ru));
                        add(new Language(R.raw.yellow,R.raw.where_is_yellow));
                    }
                }
        ));
        items.add(new Item(R.drawable.colors_7, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_7_1);
                        add(R.drawable.colors_7_2);
                        add(R.drawable.colors_7_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.green_ru,R.raw.where_is_green_ru));
                        add(new Language(R.raw.green,R.raw.where_is_green));
                    }
                }
        ));
        // The last entry, colors_8 at index 7, is the only Item in this method with a trailing
        // fourth argument. That argument is R.drawable.backgrounditemcolorwhite, passed after the
        // Language list, which selects yet another Item constructor. The other seven colour
        // entries use the three-argument form, so anything Item derives from this drawable exists
        // only for this entry.
        items.add(new Item(R.drawable.colors_8, new ArrayList<Integer>() {
                    {
                        add(R.drawable.colors_8_1);
                        add(R.drawable.colors_8_2);
                        add(R.drawable.colors_8_3);
                    }
                }, new ArrayList<Language>() {
                    {
                        add(new Language(R.raw.white_ru,R.raw.where_is_white_ru));
                        add(new Language(R.raw.white,R.raw.where_is_white));
                    }
                }
                ,R.drawable.backgrounditemcolorwhite
        ));

        // The eighth and final Category, at lstCategory index 7. items is not reset after this
        // call, so the field keeps pointing at this eight-entry list once onCreate returns.
        lstCategory.add(new Category(R.string.category_colors, R.drawable.colors, items, isPay));

        Intent intent = new Intent(this, FragmentItemsAdapter.class);
        intent.putExtra("language",this.language);

    }

    /**
     * Re-applies the stored language, then maps it to posLanguage. It asks LocaleHelper for the
     * code twice more instead of reading the language field, so the result reflects LocaleHelper's
     * value at call time even if that changed after onCreate. It must run before posLanguage is
     * relied on, since the field otherwise stays at its default of 0.
     */
    public void loadLocale() {
        // setLocale is given the value getLanguage already returns, so this call re-applies the
        // stored language rather than choosing a new one.
        LocaleHelper.setLocale(getApplicationContext(), LocaleHelper.getLanguage(getApplicationContext()));
        // A String switch compares with equals on the switched value. If getLanguage returned
        // null, the switch would throw NullPointerException before any case is matched.
        switch (LocaleHelper.getLanguage(getApplicationContext())) {
            // Only the exact lowercase string "ru" selects index 0. Values such as "RU" or "ru_RU"
            // do not match and fall to the default branch.
            case "ru":
                posLanguage = 0;
                break;
            // The "en" and empty-string labels fall through into default and behave exactly as
            // default does, so removing them would not change any result. For example, "de" also
            // gives posLanguage 1, the unsuffixed Language entry.
            case "en":
            case "":
            default:
                posLanguage = 1;
                break;
        }
    }

    /**
     * Takes the player as a parameter and frees it without touching any field of this class. The
     * argument may be null; passing null does nothing.
     */
    public void releaseMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            // Once released, the player object must not be used again. The caller's own variable
            // still refers to it, because Java passes the reference by value, so only the caller
            // can set its field to null if it tests for null later.
            mediaPlayer.release();
        }
    }
}
