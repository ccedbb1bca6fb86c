package ru.cydatra.android.model.tournament;

import java.io.Serializable;

/** Описывает тип турнира. */
public enum GameType  implements Serializable {

    /** Национальный чемпионат или лига */
    NATIONAL_CHAMPIONSHIP,
    /** Чаше Легиона */
    LEGION_CUP,
    /** Национальный кубок */
    NATIONAL_CUP,
    /** Товарищеский поединок */
    FRIENDLY_GAME,
    /** Коммерческие Кубки */
    COMMERCIAL_CUP,
    /** Лига чемпионов */
    CHAMPIONS_LEAGUE,

    /** Отборочный турнир чемпионата мира */
    WORLD_CUP_QUALIFYING,
    /** Чемпионат мира */
    WORLD_CUP,
    /** Национальный суперкубок */
    NATIONAL_SUPERCUP,
    /** Суперкубок Легиона */
    LEGION_SUPERCUP,
    /** Отборочный турнир Молодёжного Чемпионата */
    JUNIOR_QUALIFYING,
    /** Молодёжный чемпионат мира */
    JUNIOR_CUP,

    /** Континентальный Кубок */
    CONTINENT_CUP,
    /** Континентальная лига */
    CONTINENT_LEAGUE,
    /** Континентальный суперкубок */
    CONTINENT_SUPERCUP,

    /**
     * Has no entry in the ordinal-indexed tid table of GameTypeHelper beyond "zzz"; ordinals index
     * that table, so reordering or inserting constants here shifts every tid lookup.
     */
    TRAINING_GAME,
    /** Кубок Надежды */
    HOPE_CUP,
    /** Кубок Федерации */
    FEDERATION_CUP,
    /** Турнир Федерации */
    FEDERATION_TOURNAMENT
}
