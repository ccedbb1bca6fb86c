/*
 * Maps model values to int values from R.string and R.drawable by looking them up in two static
 * tables that the static initializer fills once, when the class is first initialized. Both tables
 * are keyed by Object, so keys of many unrelated types share one map. HashMap finds an entry
 * through equals and hashCode, so enum constants match by identity and String keys match by
 * content. getString reads only the string table and getDrawable only the drawable table. Each
 * returns a fixed fallback value when its lookup finds nothing. Both maps are private and only the
 * initializer writes to them, so their contents stay as the initializer left them.
 */
package ru.cydatra.android;

import java.util.HashMap;
import java.util.Map;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.country.Country;
import ru.cydatra.android.model.player.PlayerSkills;
import ru.cydatra.android.model.player.PlayerStats;
import ru.cydatra.android.model.player.training.GroupTrainings;
import ru.cydatra.android.model.player.training.Groups;
import ru.cydatra.android.model.player.transfers.Sort;
import ru.cydatra.android.model.sponsor.SponsorSection;
import ru.cydatra.android.model.staff.Post;
import ru.cydatra.android.model.structure.StructureTypes;
import ru.cydatra.android.model.structure.school.Status;
import ru.cydatra.android.model.tournament.GameType;
import ru.cydatra.android.model.tournament.GameYear;
import ru.cydatra.android.model.tournament.TournamentNew;

/**
 * Holds only static state and static methods, and callers reach them through the class name. The
 * first such call triggers the static block below. The JVM finishes class initialization before
 * getString or getDrawable run, and other threads wait for it to finish, so neither method sees a
 * partly filled table.
 */
public class ObjectResourceMapper {
    /**
     * Table read by getString. Each key maps to one R.string value. Different keys may share a
     * value, as the tournament and country sections show. Each key is stored once, because a
     * second put with an equal key replaces the earlier value instead of adding an entry. The
     * Object key type places no limit on what goes in, so constants from SessionData.States,
     * Status, Sort, Post, Country and the other imported types all sit in this one map.
     */
    private static final Map<Object, Integer> stringMap = new HashMap<>();
    /**
     * Table read by getDrawable. Besides constants it holds String keys, so those lookups rely on
     * String.equals. A string that differs in any character, such as letter case, a trailing slash
     * or another file extension, finds nothing and gets the fallback. Keys of different types
     * never collide here, because an enum constant is never equal to a String or to a constant of
     * another type.
     */
    private static final Map<Object, Integer> drawableMap = new HashMap<>();

    static {
        // Session state labels, ten entries. A state constant that has no put in this block
        // resolves to R.string.unknown through getString's fallback, not to any of these values.
        stringMap.put(SessionData.States.Auth, R.string.init_state_auth);
        stringMap.put(SessionData.States.LoadingServerState, R.string.init_state_loading_server_state);
        stringMap.put(SessionData.States.LoadingFederations, R.string.init_state_loading_federations);
        stringMap.put(SessionData.States.LoadingFreeTeams, R.string.init_state_loading_free_teams);
        stringMap.put(SessionData.States.LoadingGenerator, R.string.init_state_loading_generator);
        stringMap.put(SessionData.States.LoadingManager, R.string.init_state_loading_manager);
        stringMap.put(SessionData.States.LoadingAds, R.string.init_state_loading_ads);
        stringMap.put(SessionData.States.LoadingNews, R.string.init_state_loading_news);
        stringMap.put(SessionData.States.LoadingPressConferences, R.string.init_state_loading_press_conferences);
        stringMap.put(SessionData.States.LoadingTeam, R.string.init_state_loading_team);

        // The short name Status here comes from the import of
        // ru.cydatra.android.model.structure.school.Status. These four constants therefore belong
        // to that type.
        stringMap.put(Status.Graduate, R.string.school_status_graduate);
        stringMap.put(Status.License, R.string.school_status_license);
        stringMap.put(Status.Passport, R.string.school_status_passport);
        stringMap.put(Status.Ready, R.string.school_status_ready);

        // Written out in full because the simple name Status is already bound to the school import
        // above. The two Status types are different enums, so their constants never compare equal
        // and cannot overwrite each other's entries in the shared map.
        stringMap.put(ru.cydatra.android.model.player.transfers.Status.ALL, R.string.transfer_all);
        stringMap.put(ru.cydatra.android.model.player.transfers.Status.AVAILABLE, R.string.transfer_available);
        stringMap.put(ru.cydatra.android.model.player.transfers.Status.MARKET, R.string.transfer_at_market);

        // Ten DESC and ASC pairs, twenty keys in all, and each key has its own R.string name. A
        // caller that shows both directions of one field therefore gets two distinct labels. For
        // example, Sort.PRICE_DESC and Sort.PRICE_ASC return different ints. A Sort constant added
        // later without a put here falls back to R.string.unknown.
        stringMap.put(Sort.REAL_LEVEL_DESC, R.string.transfer_sort_real_level_desc);
        stringMap.put(Sort.REAL_LEVEL_ASC, R.string.transfer_sort_real_level_asc);
        stringMap.put(Sort.PRICE_DESC, R.string.transfer_sort_price_desc);
        stringMap.put(Sort.PRICE_ASC, R.string.transfer_sort_price_asc);
        stringMap.put(Sort.NOM2_DESC, R.string.transfer_sort_nom2_desc);
        stringMap.put(Sort.NOM2_ASC, R.string.transfer_sort_nom2_asc);
        stringMap.put(Sort.NOM1_DESC, R.string.transfer_sort_nom1_desc);
        stringMap.put(Sort.NOM1_ASC, R.string.transfer_sort_nom1_asc);
        stringMap.put(Sort.AGE_DESC, R.string.transfer_sort_age_desc);
        stringMap.put(Sort.AGE_ASC, R.string.transfer_sort_age_asc);
        stringMap.put(Sort.TALENT_DESC, R.string.transfer_sort_talent_desc);
        stringMap.put(Sort.TALENT_ASC, R.string.transfer_sort_talent_asc);
        stringMap.put(Sort.NAME_DESC, R.string.transfer_sort_name_desc);
        stringMap.put(Sort.NAME_ASC, R.string.transfer_sort_name_asc);
        stringMap.put(Sort.NATION_DESC, R.string.transfer_sort_nation_desc);
        stringMap.put(Sort.NATION_ASC, R.string.transfer_sort_nation_asc);
        stringMap.put(Sort.TEAM_DESC, R.string.transfer_sort_team_desc);
        stringMap.put(Sort.TEAM_ASC, R.string.transfer_sort_team_asc);
        stringMap.put(Sort.POSITION_DESC, R.string.transfer_sort_position_desc);
        stringMap.put(Sort.POSITION_ASC, R.string.transfer_sort_position_asc);

        // Labels for the eleven Post constants listed here, each mapped to a differently named
        // R.string entry.
        stringMap.put(Post.CHIEF_TRAINER, R.string.chief_trainer);
        stringMap.put(Post.DEFENDER_TRAINER, R.string.defender_trainer);
        stringMap.put(Post.MIDFIELDER_TRAINER, R.string.midfielder_trainer);
        stringMap.put(Post.GOALKEEPER_TRAINER, R.string.goalkeeper_trainer);
        stringMap.put(Post.FORWARD_TRAINER, R.string.forward_trainer);
        stringMap.put(Post.PHYSICAL_TRAINER, R.string.physical_trainer);
        stringMap.put(Post.TECHNICAL_TRAINER, R.string.technical_trainer);
        stringMap.put(Post.JUNIOR_TRAINER, R.string.junior_trainer);
        stringMap.put(Post.DOCTOR, R.string.doctor);
        stringMap.put(Post.PSYCHOLOGIST, R.string.psychologist);
        // SCOUT closes the Post block. Any Post constant not listed above resolves to
        // R.string.unknown.
        stringMap.put(Post.SCOUT, R.string.scout);

        // GroupTrainings and Groups share this block but are separate types. Groups.Group1
        // therefore can never match a GroupTrainings key. The constants whose names start with an
        // underscore are ordinary identifiers and are looked up like any other.
        stringMap.put(GroupTrainings.StandartsAttack, R.string.training_group_standarts_attack);
        stringMap.put(GroupTrainings.StandartsDefense, R.string.training_group_standarts_defense);
        stringMap.put(GroupTrainings._5x5Large, R.string.training_group_5x5_big);
        stringMap.put(GroupTrainings._5x5Small, R.string.training_group_5x5_small);
        stringMap.put(GroupTrainings.Tactical, R.string.training_group_tactics);
        stringMap.put(GroupTrainings.Crosses, R.string.training_group_crosses);
        stringMap.put(GroupTrainings.Square, R.string.training_group_square);
        stringMap.put(GroupTrainings.HitsManagement, R.string.training_group_hits);
        stringMap.put(GroupTrainings.BallManagement, R.string.training_group_ball);
        // Four Groups keys, each with its own numbered R.string name.
        stringMap.put(Groups.Group1, R.string.training_group1);
        stringMap.put(Groups.Group2, R.string.training_group2);
        stringMap.put(Groups.Group3, R.string.training_group3);
        stringMap.put(Groups.Group4, R.string.training_group4);

        // Structure types get a label here and a picture in drawableMap further down. A new
        // StructureTypes constant has to be added in both blocks. Otherwise getString or
        // getDrawable falls back for it, each one separately from the other.
        stringMap.put(StructureTypes.STADIUM, R.string.stadium);
        stringMap.put(StructureTypes.SPORTS_BASE, R.string.sports_base);
        stringMap.put(StructureTypes.CLUB_CENTER, R.string.club_center);
        stringMap.put(StructureTypes.TRAIN_FIELDS, R.string.train_fields);
        stringMap.put(StructureTypes.MEDICAL_CENTER, R.string.medical_center);
        stringMap.put(StructureTypes.SHOP, R.string.shop);
        stringMap.put(StructureTypes.SCHOOL, R.string.junior_school);
        // SponsorSection keys follow the structure block without a blank line, but they are a
        // different type and share only the map with it.
        stringMap.put(SponsorSection.SECTION_1DIVISION_WITH_INTERCUP, R.string.sponsor_section_1division_with_intercup);
        stringMap.put(SponsorSection.SECTION_1DIVISION_NO_INTERCUP, R.string.sponsor_section_1division_no_intercup);
        stringMap.put(SponsorSection.SECTION_OTHER_DIVISIONS, R.string.sponsor_section_other_divisions);

        // TournamentNew labels. The same nine constants also appear in the drawable table, where
        // the values are shared in a different pattern.
        stringMap.put(TournamentNew.ChampionsLeague, R.string.regulations_lc);
        stringMap.put(TournamentNew.ContinentLeague, R.string.regulations_lcon);
        stringMap.put(TournamentNew.EuropeCup, R.string.regulations_cl);
        stringMap.put(TournamentNew.HopeCup, R.string.regulations_hope_cup);
        // LegionSupercup reuses the value given to ChampionsLeague, so getString returns the same
        // int for both. getDrawable gives them different ints.
        stringMap.put(TournamentNew.LegionSupercup, R.string.regulations_lc);
        stringMap.put(TournamentNew.WorldChampionship, R.string.regulations_wc);
        // WorldYouthChampionship and the two Federation constants below it all map to
        // R.string.regulations_swc. For example, getString(TournamentNew.FederationCup) and
        // getString(TournamentNew.WorldYouthChampionship) return the same int.
        stringMap.put(TournamentNew.WorldYouthChampionship, R.string.regulations_swc);
        stringMap.put(TournamentNew.FederationCup, R.string.regulations_swc);
        stringMap.put(TournamentNew.FederationTournament, R.string.regulations_swc);

        // Nineteen GameType keys, each with a differently named R.string entry. GameType has no
        // entries in drawableMap, so getDrawable on any GameType constant returns
        // R.drawable.aa_unknown.
        stringMap.put(GameType.NATIONAL_CHAMPIONSHIP, R.string.tournament_ch);
        stringMap.put(GameType.LEGION_CUP, R.string.tournament_cl);
        stringMap.put(GameType.NATIONAL_CUP, R.string.tournament_cp);
        stringMap.put(GameType.FRIENDLY_GAME, R.string.tournament_fr);
        stringMap.put(GameType.COMMERCIAL_CUP, R.string.tournament_kt);
        stringMap.put(GameType.CHAMPIONS_LEAGUE, R.string.tournament_lc);
        stringMap.put(GameType.WORLD_CUP_QUALIFYING, R.string.tournament_otb);
        stringMap.put(GameType.WORLD_CUP, R.string.tournament_wc);
        stringMap.put(GameType.NATIONAL_SUPERCUP, R.string.tournament_scp);
        stringMap.put(GameType.LEGION_SUPERCUP, R.string.tournament_suc);
        stringMap.put(GameType.JUNIOR_QUALIFYING, R.string.tournament_sotb);
        stringMap.put(GameType.JUNIOR_CUP, R.string.tournament_swc);
        stringMap.put(GameType.CONTINENT_CUP, R.string.tournament_ccon);
        stringMap.put(GameType.CONTINENT_LEAGUE, R.string.tournament_lcon);
        stringMap.put(GameType.CONTINENT_SUPERCUP, R.string.tournament_scw);
        stringMap.put(GameType.TRAINING_GAME, R.string.tournament_zzz);
        stringMap.put(GameType.HOPE_CUP, R.string.tournament_hc);
        stringMap.put(GameType.FEDERATION_TOURNAMENT, R.string.tournaments_federation_championship);
        // FEDERATION_CUP is the last GameType entry. An unlisted GameType constant falls back to
        // R.string.unknown.
        stringMap.put(GameType.FEDERATION_CUP, R.string.tournaments_federation_cup);

        // Seventeen PlayerStats entries keyed by the STAT_INDEX constants as they stand. A lookup
        // succeeds only for an argument equal to one of these stored keys. None of them has an
        // entry in the drawable table.
        stringMap.put(PlayerStats.STAT_INDEX_AGE, R.string.age);
        stringMap.put(PlayerStats.STAT_INDEX_TALENT, R.string.talent);
        stringMap.put(PlayerStats.STAT_INDEX_REAL_LEVEL, R.string.real_level);
        stringMap.put(PlayerStats.STAT_INDEX_CONTRACT, R.string.contract);
        stringMap.put(PlayerStats.STAT_INDEX_SALARY, R.string.salary);
        stringMap.put(PlayerStats.STAT_INDEX_NOM1, R.string.nominal_1);
        stringMap.put(PlayerStats.STAT_INDEX_NOM2, R.string.nominal_2);
        stringMap.put(PlayerStats.STAT_INDEX_FIZA, R.string.fiza);
        stringMap.put(PlayerStats.STAT_INDEX_FORM, R.string.form);
        stringMap.put(PlayerStats.STAT_INDEX_MORAL, R.string.moral);
        stringMap.put(PlayerStats.STAT_INDEX_GAMES, R.string.games);
        stringMap.put(PlayerStats.STAT_INDEX_GOALS, R.string.goals);
        stringMap.put(PlayerStats.STAT_INDEX_AVERAGE_RATING, R.string.average_rating);
        stringMap.put(PlayerStats.STAT_INDEX_RED_CARDS, R.string.red_cards);
        stringMap.put(PlayerStats.STAT_INDEX_YELLOW_CARDS, R.string.yellow_cards);
        stringMap.put(PlayerStats.STAT_INDEX_SCHOOL_NAME, R.string.school);
        stringMap.put(PlayerStats.STAT_INDEX_TL_PRICE, R.string.transfer_cost);

        // Twenty-four PlayerSkills entries. The four STAT_INDEX_G_ keys at the end have their own
        // values. For example, STAT_INDEX_G_VIBOR_POZ and STAT_INDEX_VIBOR_POZ return different
        // ints.
        stringMap.put(PlayerSkills.STAT_INDEX_NAVES, R.string.player_c_naves);
        stringMap.put(PlayerSkills.STAT_INDEX_DRIBLING, R.string.player_c_dribling);
        stringMap.put(PlayerSkills.STAT_INDEX_HEAD, R.string.player_c_golova);
        stringMap.put(PlayerSkills.STAT_INDEX_DALNY_UDAR, R.string.player_c_dalny_udar);
        stringMap.put(PlayerSkills.STAT_INDEX_UDAR, R.string.player_c_udar);
        stringMap.put(PlayerSkills.STAT_INDEX_OPEKA, R.string.player_c_opeka);
        stringMap.put(PlayerSkills.STAT_INDEX_PAS, R.string.player_c_pas);
        stringMap.put(PlayerSkills.STAT_INDEX_PENALTY, R.string.player_c_penalty);
        stringMap.put(PlayerSkills.STAT_INDEX_SHTRAFNIE, R.string.player_c_shtrafn);
        stringMap.put(PlayerSkills.STAT_INDEX_UGLOVIE, R.string.player_c_uglovie);
        stringMap.put(PlayerSkills.STAT_INDEX_OTBOR, R.string.player_c_otbor);
        stringMap.put(PlayerSkills.STAT_INDEX_TEHNIKA, R.string.player_c_tehnika);
        stringMap.put(PlayerSkills.STAT_INDEX_VIBOR_POZ, R.string.player_c_vibor_pos);
        stringMap.put(PlayerSkills.STAT_INDEX_RABOTOSPOSOBNOST, R.string.player_c_rabotosposobnost);
        stringMap.put(PlayerSkills.STAT_INDEX_SKOROST, R.string.player_c_skorost);
        stringMap.put(PlayerSkills.STAT_INDEX_MOSCH, R.string.player_c_mosch);
        stringMap.put(PlayerSkills.STAT_INDEX_VINOSLIVOST, R.string.player_c_vinoslivost);
        stringMap.put(PlayerSkills.STAT_INDEX_VIDENIE_POLYA, R.string.player_c_videnie_polya);
        stringMap.put(PlayerSkills.STAT_INDEX_KONROL_MYACHA, R.string.player_c_kontrol_myacha);
        stringMap.put(PlayerSkills.STAT_INDEX_LIDERSTVO, R.string.player_c_liderstvo);
        stringMap.put(PlayerSkills.STAT_INDEX_G_VIBOR_POZ, R.string.player_c_vibor_pos_vrat);
        stringMap.put(PlayerSkills.STAT_INDEX_G_REAKCIA, R.string.player_c_reakcia_vrat);
        stringMap.put(PlayerSkills.STAT_INDEX_G_IGRA_NA_VIHODAH, R.string.player_c_igra_na_vihodah_vrat);
        stringMap.put(PlayerSkills.STAT_INDEX_G_IGRA_RUKAMI, R.string.player_c_igra_rukami_vrat);

        // Country.NULL is an ordinary constant, not a Java null. It maps to the platform's
        // android.R.string.unknownName. A key missing from the table gets R.string.unknown
        // instead, so getString(Country.NULL) and getString on an unlisted country return
        // different ints.
        stringMap.put(Country.NULL, android.R.string.unknownName);
        // Country labels. The drawable table below repeats the same 205 country keys, from NULL to
        // MONTENEGRO, in the same order. A country added here needs a matching drawable put, or
        // its flag lookup falls back to R.drawable.aa_unknown.
        stringMap.put(Country.AUSTRALIA, R.string.au);
        stringMap.put(Country.AUSTRIA, R.string.at);
        stringMap.put(Country.AZERBAIJAN, R.string.az);
        stringMap.put(Country.ALBANIA, R.string.al);
        stringMap.put(Country.ALGERIA, R.string.dz);
        stringMap.put(Country.ENGLAND, R.string.en);
        stringMap.put(Country.ANGOLA, R.string.ao);
        stringMap.put(Country.ANDORRA, R.string.ad);
        stringMap.put(Country.ANTIGUA_AND_BARBUDA, R.string.ag);
        stringMap.put(Country.ARGENTINA, R.string.ar);
        stringMap.put(Country.ARMENIA, R.string.am);
        stringMap.put(Country.AFGHANISTAN, R.string.af);
        stringMap.put(Country.BAHAMAS, R.string.bs);
        stringMap.put(Country.BANGLADESH, R.string.bd);
        stringMap.put(Country.BARBADOS, R.string.bb);
        stringMap.put(Country.BAHRAIN, R.string.bh);
        stringMap.put(Country.BELIZE, R.string.bz);
        stringMap.put(Country.BELARUS, R.string.by);
        stringMap.put(Country.BELGIUM, R.string.be);
        stringMap.put(Country.BENIN, R.string.bj);
        stringMap.put(Country.BULGARIA, R.string.bg);
        stringMap.put(Country.BOLIVIA, R.string.bo);
        stringMap.put(Country.BOSNIA_AND_HERZEGOVINA, R.string.ba);
        stringMap.put(Country.BOTSWANA, R.string.bw);
        stringMap.put(Country.BRAZIL, R.string.br);
        stringMap.put(Country.BRUNEI, R.string.bn);
        stringMap.put(Country.BURKINA_FASO, R.string.bf);
        stringMap.put(Country.BURUNDI, R.string.bi);
        stringMap.put(Country.BHUTAN, R.string.bt);
        stringMap.put(Country.VANUATU, R.string.vu);
        stringMap.put(Country.THE_VATICAN, R.string.va);
        stringMap.put(Country.HUNGARY, R.string.hu);
        stringMap.put(Country.VENEZUELA, R.string.ve);
        stringMap.put(Country.EAST_TIMOR, R.string.tl);
        stringMap.put(Country.VIETNAM, R.string.vn);
        stringMap.put(Country.GABON, R.string.ga);
        stringMap.put(Country.HAITI, R.string.ht);
        stringMap.put(Country.GUYANA, R.string.gy);
        stringMap.put(Country.GAMBIA, R.string.gm);
        stringMap.put(Country.GHANA, R.string.gh);
        stringMap.put(Country.GUATEMALA, R.string.gt);
        stringMap.put(Country.GUINEA, R.string.gn);
        stringMap.put(Country.GUINEA_BISSAU, R.string.gw);
        stringMap.put(Country.GERMANY, R.string.de);
        stringMap.put(Country.HOLLAND, R.string.nl);
        stringMap.put(Country.HONDURAS, R.string.hn);
        stringMap.put(Country.GRENADA, R.string.gd);
        stringMap.put(Country.GREECE, R.string.gr);
        stringMap.put(Country.GEORGIA, R.string.ge);
        // DR_CONGO shares R.string.cd with ZAIRE further down. The drawable table does the same
        // with R.drawable.cd, so both constants return identical label and flag ints.
        stringMap.put(Country.DR_CONGO, R.string.cd);
        stringMap.put(Country.DENMARK, R.string.dk);
        stringMap.put(Country.DJIBOUTI, R.string.dj);
        stringMap.put(Country.DOMINICA, R.string.dm);
        stringMap.put(Country.DOMINICAN_REPUBLIC, R.string.dom);
        stringMap.put(Country.EGYPT, R.string.eg);
        stringMap.put(Country.ZAMBIA, R.string.zm);
        stringMap.put(Country.WESTERN_SAHARA, R.string.eh);
        stringMap.put(Country.ZIMBABWE, R.string.zw);
        stringMap.put(Country.ISRAEL, R.string.il);
        stringMap.put(Country.INDIA, R.string.in);
        stringMap.put(Country.INDONESIA, R.string.id);
        stringMap.put(Country.IRAQ, R.string.iq);
        stringMap.put(Country.IRAN, R.string.ir);
        stringMap.put(Country.IRELAND, R.string.ie);
        stringMap.put(Country.ICELAND, R.string.is);
        stringMap.put(Country.SPAIN, R.string.es);
        stringMap.put(Country.ITALY, R.string.it);
        stringMap.put(Country.YEMEN, R.string.ye);
        stringMap.put(Country.CAPE_VERDE, R.string.cv);
        stringMap.put(Country.KAZAKHSTAN, R.string.kz);
        stringMap.put(Country.CAMBODIA, R.string.kh);
        stringMap.put(Country.CAMEROON, R.string.cm);
        stringMap.put(Country.CANADA, R.string.ca);
        stringMap.put(Country.QATAR, R.string.qa);
        stringMap.put(Country.KENYA, R.string.ke);
        stringMap.put(Country.CYPRUS, R.string.cy);
        stringMap.put(Country.KYRGYZSTAN, R.string.kg);
        stringMap.put(Country.KIRIBATI, R.string.ki);
        stringMap.put(Country.CHINA, R.string.cn);
        stringMap.put(Country.SOUTH_KOREA, R.string.kr);
        stringMap.put(Country.COLOMBIA, R.string.co);
        stringMap.put(Country.COMOROS, R.string.km);
        stringMap.put(Country.CONGO, R.string.cg);
        stringMap.put(Country.COSTA_RICA, R.string.cr);
        stringMap.put(Country.COTE_DIVOIRE, R.string.ci);
        stringMap.put(Country.CUBA, R.string.cu);
        stringMap.put(Country.KUWAIT, R.string.kw);
        stringMap.put(Country.LAOS, R.string.la);
        stringMap.put(Country.LATVIA, R.string.lv);
        stringMap.put(Country.LESOTHO, R.string.ls);
        stringMap.put(Country.LIBERIA, R.string.lr);
        stringMap.put(Country.LEBANON, R.string.lb);
        stringMap.put(Country.LIBYA, R.string.ly);
        stringMap.put(Country.LITHUANIA, R.string.lt);
        stringMap.put(Country.LIECHTENSTEIN, R.string.li);
        stringMap.put(Country.LUXEMBOURG, R.string.lu);
        stringMap.put(Country.MAURITIUS, R.string.mu);
        stringMap.put(Country.MAURITANIA, R.string.mr);
        stringMap.put(Country.MADAGASCAR, R.string.mg);
        stringMap.put(Country.MACEDONIA, R.string.mk);
        stringMap.put(Country.MALAWI, R.string.mw);
        stringMap.put(Country.MALAYSIA, R.string.my);
        stringMap.put(Country.MALI, R.string.ml);
        stringMap.put(Country.MALDIVES, R.string.mv);
        stringMap.put(Country.MALTA, R.string.mt);
        stringMap.put(Country.MOROCCO, R.string.ma);
        stringMap.put(Country.MARSHALL_ISLANDS, R.string.mh);
        stringMap.put(Country.MEXICO, R.string.mx);
        stringMap.put(Country.MICRONESIA, R.string.fm);
        stringMap.put(Country.MOZAMBIQUE, R.string.mz);
        stringMap.put(Country.MOLDOVA, R.string.md);
        stringMap.put(Country.MONACO, R.string.mc);
        stringMap.put(Country.MONGOLIA, R.string.mn);
        stringMap.put(Country.MYANMAR, R.string.mm);
        stringMap.put(Country.NAMIBIA, R.string.na);
        stringMap.put(Country.NAURU, R.string.nr);
        stringMap.put(Country.NEPAL, R.string.np);
        stringMap.put(Country.NIGER, R.string.ne);
        stringMap.put(Country.NIGERIA, R.string.ng);
        stringMap.put(Country.NICARAGUA, R.string.ni);
        stringMap.put(Country.NEW_ZEALAND, R.string.nz);
        stringMap.put(Country.NORWAY, R.string.no);
        stringMap.put(Country.UAE, R.string.ae);
        stringMap.put(Country.OMAN, R.string.om);
        stringMap.put(Country.PAKISTAN, R.string.pk);
        stringMap.put(Country.PALAU, R.string.pw);
        stringMap.put(Country.PALESTINE, R.string.ps);
        stringMap.put(Country.PANAMA, R.string.pa);
        stringMap.put(Country.PAPUA_NEW_GUINEA, R.string.pg);
        stringMap.put(Country.PARAGUAY, R.string.py);
        stringMap.put(Country.PERU, R.string.pe);
        stringMap.put(Country.POLAND, R.string.pl);
        stringMap.put(Country.PORTUGAL, R.string.pt);
        stringMap.put(Country.NORTH_KOREA, R.string.kp);
        stringMap.put(Country.RUSSIA, R.string.ru);
        stringMap.put(Country.RWANDA, R.string.rw);
        stringMap.put(Country.ROMANIA, R.string.ro);
        stringMap.put(Country.EL_SALVADOR, R.string.sv);
        stringMap.put(Country.SAMOA, R.string.ws);
        stringMap.put(Country.SAN_MARINO, R.string.sm);
        stringMap.put(Country.SAO_TOME_AND_PRINCIPE, R.string.st);
        stringMap.put(Country.SAUDI_ARABIA, R.string.sa);
        stringMap.put(Country.SWAZILAND, R.string.sz);
        // NORTHERN_IRELAND, and further down WALES and SCOTLAND, use entries whose names start
        // with flag_ in both tables. The lookup treats them exactly like the other countries.
        stringMap.put(Country.NORTHERN_IRELAND, R.string.flag_northern_ireland);
        stringMap.put(Country.SEYCHELLES, R.string.sc);
        stringMap.put(Country.SENEGAL, R.string.sn);
        stringMap.put(Country.SAINT_VINCENT_AND_THE_GRENADINES, R.string.vc);
        stringMap.put(Country.SAINT_KITTS_AND_NEVIS, R.string.kn);
        stringMap.put(Country.SAINT_LUCIA, R.string.lc);
        stringMap.put(Country.SERBIA, R.string.rs);
        stringMap.put(Country.SINGAPORE, R.string.sg);
        stringMap.put(Country.SYRIA, R.string.sy);
        stringMap.put(Country.SLOVAKIA, R.string.sk);
        stringMap.put(Country.SLOVENIA, R.string.si);
        stringMap.put(Country.SOLOMON_ISLANDS, R.string.sb);
        stringMap.put(Country.SOMALIA, R.string.so);
        stringMap.put(Country.SUDAN, R.string.sd);
        stringMap.put(Country.SURINAME, R.string.sr);
        stringMap.put(Country.USA, R.string.us);
        stringMap.put(Country.SIERRA_LEONE, R.string.sl);
        stringMap.put(Country.TAJIKISTAN, R.string.tj);
        stringMap.put(Country.THAILAND, R.string.th);
        stringMap.put(Country.TANZANIA, R.string.tz);
        stringMap.put(Country.ORDER, R.string.tg);
        stringMap.put(Country.TONGA, R.string.to);
        stringMap.put(Country.TRINIDAD_AND_TOBAGO, R.string.tt);
        stringMap.put(Country.TUVALU, R.string.tv);
        stringMap.put(Country.TUNISIA, R.string.tn);
        stringMap.put(Country.TURKMENISTAN, R.string.tm);
        stringMap.put(Country.TURKEY, R.string.tr);
        stringMap.put(Country.UGANDA, R.string.ug);
        stringMap.put(Country.UZBEKISTAN, R.string.uz);
        stringMap.put(Country.UKRAINE, R.string.ua);
        stringMap.put(Country.URUGUAY, R.string.uy);
        stringMap.put(Country.WALES, R.string.flag_wales);
        stringMap.put(Country.FIJI, R.string.fj);
        stringMap.put(Country.PHILIPPINES, R.string.ph);
        stringMap.put(Country.FINLAND, R.string.fi);
        stringMap.put(Country.FRANCE, R.string.fr);
        stringMap.put(Country.CROATIA, R.string.hr);
        stringMap.put(Country.CARS, R.string.cf);
        stringMap.put(Country.CHAD, R.string.td);
        stringMap.put(Country.CZECH_REPUBLIC, R.string.cz);
        stringMap.put(Country.CHILE, R.string.cl);
        stringMap.put(Country.SWITZERLAND, R.string.ch);
        stringMap.put(Country.SWEDEN, R.string.se);
        stringMap.put(Country.SCOTLAND, R.string.flag_scotland);
        stringMap.put(Country.SRI_LANKA, R.string.lk);
        stringMap.put(Country.ECUADOR, R.string.ec);
        stringMap.put(Country.EQUATORIAL_GUINEA, R.string.gq);
        stringMap.put(Country.ERITREA, R.string.er);
        stringMap.put(Country.ESTONIA, R.string.ee);
        stringMap.put(Country.ETHIOPIA, R.string.et);
        stringMap.put(Country.SOUTH_AFRICA, R.string.za);
        stringMap.put(Country.JAMAICA, R.string.jm);
        stringMap.put(Country.JAPAN, R.string.jp);
        // ZAIRE repeats the value already stored for DR_CONGO. The map allows equal values under
        // different keys, so this put adds a new entry instead of replacing one.
        stringMap.put(Country.ZAIRE, R.string.cd);
        stringMap.put(Country.PUERTO_RICO, R.string.pr);
        stringMap.put(Country.JORDAN, R.string.jo);
        stringMap.put(Country.FAROE_ISLANDS, R.string.fo);
        stringMap.put(Country.NEW_CALEDONIA, R.string.nc);
        stringMap.put(Country.VIRGIN_ISLANDS, R.string.vg);
        stringMap.put(Country.GUADELOUPE, R.string.gp);
        // MONTENEGRO is the last string entry. Everything after this point fills drawableMap only.
        stringMap.put(Country.MONTENEGRO, R.string.me);

        // Flag table, starting with the same country keys as the string table. Country.NULL maps
        // to R.drawable.aa_unknown here, the same value getDrawable returns on a miss. For flags,
        // the caller therefore cannot tell Country.NULL from a missing key by the returned int.
        drawableMap.put(Country.NULL, R.drawable.aa_unknown);
        drawableMap.put(Country.AUSTRALIA, R.drawable.au);
        drawableMap.put(Country.AUSTRIA, R.drawable.at);
        drawableMap.put(Country.AZERBAIJAN, R.drawable.az);
        drawableMap.put(Country.ALBANIA, R.drawable.al);
        drawableMap.put(Country.ALGERIA, R.drawable.dz);
        drawableMap.put(Country.ENGLAND, R.drawable.en);
        drawableMap.put(Country.ANGOLA, R.drawable.ao);
        drawableMap.put(Country.ANDORRA, R.drawable.ad);
        drawableMap.put(Country.ANTIGUA_AND_BARBUDA, R.drawable.ag);
        drawableMap.put(Country.ARGENTINA, R.drawable.ar);
        drawableMap.put(Country.ARMENIA, R.drawable.am);
        drawableMap.put(Country.AFGHANISTAN, R.drawable.af);
        drawableMap.put(Country.BAHAMAS, R.drawable.bs);
        drawableMap.put(Country.BANGLADESH, R.drawable.bd);
        drawableMap.put(Country.BARBADOS, R.drawable.bb);
        drawableMap.put(Country.BAHRAIN, R.drawable.bh);
        drawableMap.put(Country.BELIZE, R.drawable.bz);
        drawableMap.put(Country.BELARUS, R.drawable.by);
        drawableMap.put(Country.BELGIUM, R.drawable.be);
        drawableMap.put(Country.BENIN, R.drawable.bj);
        drawableMap.put(Country.BULGARIA, R.drawable.bg);
        drawableMap.put(Country.BOLIVIA, R.drawable.bo);
        drawableMap.put(Country.BOSNIA_AND_HERZEGOVINA, R.drawable.ba);
        drawableMap.put(Country.BOTSWANA, R.drawable.bw);
        drawableMap.put(Country.BRAZIL, R.drawable.br);
        drawableMap.put(Country.BRUNEI, R.drawable.bn);
        drawableMap.put(Country.BURKINA_FASO, R.drawable.bf);
        drawableMap.put(Country.BURUNDI, R.drawable.bi);
        drawableMap.put(Country.BHUTAN, R.drawable.bt);
        drawableMap.put(Country.VANUATU, R.drawable.vu);
        drawableMap.put(Country.THE_VATICAN, R.drawable.va);
        drawableMap.put(Country.HUNGARY, R.drawable.hu);
        drawableMap.put(Country.VENEZUELA, R.drawable.ve);
        drawableMap.put(Country.EAST_TIMOR, R.drawable.tl);
        drawableMap.put(Country.VIETNAM, R.drawable.vn);
        drawableMap.put(Country.GABON, R.drawable.ga);
        drawableMap.put(Country.HAITI, R.drawable.ht);
        drawableMap.put(Country.GUYANA, R.drawable.gy);
        drawableMap.put(Country.GAMBIA, R.drawable.gm);
        drawableMap.put(Country.GHANA, R.drawable.gh);
        drawableMap.put(Country.GUATEMALA, R.drawable.gt);
        drawableMap.put(Country.GUINEA, R.drawable.gn);
        drawableMap.put(Country.GUINEA_BISSAU, R.drawable.gw);
        drawableMap.put(Country.GERMANY, R.drawable.de);
        drawableMap.put(Country.HOLLAND, R.drawable.nl);
        drawableMap.put(Country.HONDURAS, R.drawable.hn);
        drawableMap.put(Country.GRENADA, R.drawable.gd);
        drawableMap.put(Country.GREECE, R.drawable.gr);
        drawableMap.put(Country.GEORGIA, R.drawable.ge);
        drawableMap.put(Country.DR_CONGO, R.drawable.cd);
        drawableMap.put(Country.DENMARK, R.drawable.dk);
        drawableMap.put(Country.DJIBOUTI, R.drawable.dj);
        drawableMap.put(Country.DOMINICA, R.drawable.dm);
        drawableMap.put(Country.DOMINICAN_REPUBLIC, R.drawable.dom);
        drawableMap.put(Country.EGYPT, R.drawable.eg);
        drawableMap.put(Country.ZAMBIA, R.drawable.zm);
        drawableMap.put(Country.WESTERN_SAHARA, R.drawable.eh);
        drawableMap.put(Country.ZIMBABWE, R.drawable.zw);
        drawableMap.put(Country.ISRAEL, R.drawable.il);
        drawableMap.put(Country.INDIA, R.drawable.in);
        drawableMap.put(Country.INDONESIA, R.drawable.id);
        drawableMap.put(Country.IRAQ, R.drawable.iq);
        drawableMap.put(Country.IRAN, R.drawable.ir);
        drawableMap.put(Country.IRELAND, R.drawable.ie);
        drawableMap.put(Country.ICELAND, R.drawable.is);
        drawableMap.put(Country.SPAIN, R.drawable.es);
        drawableMap.put(Country.ITALY, R.drawable.it);
        drawableMap.put(Country.YEMEN, R.drawable.ye);
        drawableMap.put(Country.CAPE_VERDE, R.drawable.cv);
        drawableMap.put(Country.KAZAKHSTAN, R.drawable.kz);
        drawableMap.put(Country.CAMBODIA, R.drawable.kh);
        drawableMap.put(Country.CAMEROON, R.drawable.cm);
        drawableMap.put(Country.CANADA, R.drawable.ca);
        drawableMap.put(Country.QATAR, R.drawable.qa);
        drawableMap.put(Country.KENYA, R.drawable.ke);
        drawableMap.put(Country.CYPRUS, R.drawable.cy);
        drawableMap.put(Country.KYRGYZSTAN, R.drawable.kg);
        drawableMap.put(Country.KIRIBATI, R.drawable.ki);
        drawableMap.put(Country.CHINA, R.drawable.cn);
        drawableMap.put(Country.SOUTH_KOREA, R.drawable.kr);
        drawableMap.put(Country.COLOMBIA, R.drawable.co);
        drawableMap.put(Country.COMOROS, R.drawable.km);
        drawableMap.put(Country.CONGO, R.drawable.cg);
        drawableMap.put(Country.COSTA_RICA, R.drawable.cr);
        drawableMap.put(Country.COTE_DIVOIRE, R.drawable.ci);
        drawableMap.put(Country.CUBA, R.drawable.cu);
        drawableMap.put(Country.KUWAIT, R.drawable.kw);
        drawableMap.put(Country.LAOS, R.drawable.la);
        drawableMap.put(Country.LATVIA, R.drawable.lv);
        drawableMap.put(Country.LESOTHO, R.drawable.ls);
        drawableMap.put(Country.LIBERIA, R.drawable.lr);
        drawableMap.put(Country.LEBANON, R.drawable.lb);
        drawableMap.put(Country.LIBYA, R.drawable.ly);
        drawableMap.put(Country.LITHUANIA, R.drawable.lt);
        drawableMap.put(Country.LIECHTENSTEIN, R.drawable.li);
        drawableMap.put(Country.LUXEMBOURG, R.drawable.lu);
        drawableMap.put(Country.MAURITIUS, R.drawable.mu);
        drawableMap.put(Country.MAURITANIA, R.drawable.mr);
        drawableMap.put(Country.MADAGASCAR, R.drawable.mg);
        drawableMap.put(Country.MACEDONIA, R.drawable.mk);
        drawableMap.put(Country.MALAWI, R.drawable.mw);
        drawableMap.put(Country.MALAYSIA, R.drawable.my);
        drawableMap.put(Country.MALI, R.drawable.ml);
        drawableMap.put(Country.MALDIVES, R.drawable.mv);
        drawableMap.put(Country.MALTA, R.drawable.mt);
        drawableMap.put(Country.MOROCCO, R.drawable.ma);
        drawableMap.put(Country.MARSHALL_ISLANDS, R.drawable.mh);
        drawableMap.put(Country.MEXICO, R.drawable.mx);
        drawableMap.put(Country.MICRONESIA, R.drawable.fm);
        drawableMap.put(Country.MOZAMBIQUE, R.drawable.mz);
        drawableMap.put(Country.MOLDOVA, R.drawable.md);
        drawableMap.put(Country.MONACO, R.drawable.mc);
        drawableMap.put(Country.MONGOLIA, R.drawable.mn);
        drawableMap.put(Country.MYANMAR, R.drawable.mm);
        drawableMap.put(Country.NAMIBIA, R.drawable.na);
        drawableMap.put(Country.NAURU, R.drawable.nr);
        drawableMap.put(Country.NEPAL, R.drawable.np);
        drawableMap.put(Country.NIGER, R.drawable.ne);
        drawableMap.put(Country.NIGERIA, R.drawable.ng);
        drawableMap.put(Country.NICARAGUA, R.drawable.ni);
        drawableMap.put(Country.NEW_ZEALAND, R.drawable.nz);
        drawableMap.put(Country.NORWAY, R.drawable.no);
        drawableMap.put(Country.UAE, R.drawable.ae);
        drawableMap.put(Country.OMAN, R.drawable.om);
        drawableMap.put(Country.PAKISTAN, R.drawable.pk);
        drawableMap.put(Country.PALAU, R.drawable.pw);
        drawableMap.put(Country.PALESTINE, R.drawable.ps);
        drawableMap.put(Country.PANAMA, R.drawable.pa);
        drawableMap.put(Country.PAPUA_NEW_GUINEA, R.drawable.pg);
        drawableMap.put(Country.PARAGUAY, R.drawable.py);
        drawableMap.put(Country.PERU, R.drawable.pe);
        drawableMap.put(Country.POLAND, R.drawable.pl);
        drawableMap.put(Country.PORTUGAL, R.drawable.pt);
        drawableMap.put(Country.NORTH_KOREA, R.drawable.kp);
        drawableMap.put(Country.RUSSIA, R.drawable.ru);
        drawableMap.put(Country.RWANDA, R.drawable.rw);
        drawableMap.put(Country.ROMANIA, R.drawable.ro);
        drawableMap.put(Country.EL_SALVADOR, R.drawable.sv);
        drawableMap.put(Country.SAMOA, R.drawable.ws);
        drawableMap.put(Country.SAN_MARINO, R.drawable.sm);
        drawableMap.put(Country.SAO_TOME_AND_PRINCIPE, R.drawable.st);
        drawableMap.put(Country.SAUDI_ARABIA, R.drawable.sa);
        drawableMap.put(Country.SWAZILAND, R.drawable.sz);
        drawableMap.put(Country.NORTHERN_IRELAND, R.drawable.flag_northern_ireland);
        drawableMap.put(Country.SEYCHELLES, R.drawable.sc);
        drawableMap.put(Country.SENEGAL, R.drawable.sn);
        drawableMap.put(Country.SAINT_VINCENT_AND_THE_GRENADINES, R.drawable.vc);
        drawableMap.put(Country.SAINT_KITTS_AND_NEVIS, R.drawable.kn);
        drawableMap.put(Country.SAINT_LUCIA, R.drawable.lc);
        drawableMap.put(Country.SERBIA, R.drawable.rs);
        drawableMap.put(Country.SINGAPORE, R.drawable.sg);
        drawableMap.put(Country.SYRIA, R.drawable.sy);
        drawableMap.put(Country.SLOVAKIA, R.drawable.sk);
        drawableMap.put(Country.SLOVENIA, R.drawable.si);
        drawableMap.put(Country.SOLOMON_ISLANDS, R.drawable.sb);
        drawableMap.put(Country.SOMALIA, R.drawable.so);
        drawableMap.put(Country.SUDAN, R.drawable.sd);
        drawableMap.put(Country.SURINAME, R.drawable.sr);
        drawableMap.put(Country.USA, R.drawable.us);
        drawableMap.put(Country.SIERRA_LEONE, R.drawable.sl);
        drawableMap.put(Country.TAJIKISTAN, R.drawable.tj);
        drawableMap.put(Country.THAILAND, R.drawable.th);
        drawableMap.put(Country.TANZANIA, R.drawable.tz);
        drawableMap.put(Country.ORDER, R.drawable.tg);
        drawableMap.put(Country.TONGA, R.drawable.to);
        drawableMap.put(Country.TRINIDAD_AND_TOBAGO, R.drawable.tt);
        drawableMap.put(Country.TUVALU, R.drawable.tv);
        drawableMap.put(Country.TUNISIA, R.drawable.tn);
        drawableMap.put(Country.TURKMENISTAN, R.drawable.tm);
        drawableMap.put(Country.TURKEY, R.drawable.tr);
        drawableMap.put(Country.UGANDA, R.drawable.ug);
        drawableMap.put(Country.UZBEKISTAN, R.drawable.uz);
        drawableMap.put(Country.UKRAINE, R.drawable.ua);
        drawableMap.put(Country.URUGUAY, R.drawable.uy);
        drawableMap.put(Country.WALES, R.drawable.flag_wales);
        drawableMap.put(Country.FIJI, R.drawable.fj);
        drawableMap.put(Country.PHILIPPINES, R.drawable.ph);
        drawableMap.put(Country.FINLAND, R.drawable.fi);
        drawableMap.put(Country.FRANCE, R.drawable.fr);
        drawableMap.put(Country.CROATIA, R.drawable.hr);
        drawableMap.put(Country.CARS, R.drawable.cf);
        drawableMap.put(Country.CHAD, R.drawable.td);
        drawableMap.put(Country.CZECH_REPUBLIC, R.drawable.cz);
        drawableMap.put(Country.CHILE, R.drawable.cl);
        drawableMap.put(Country.SWITZERLAND, R.drawable.ch);
        drawableMap.put(Country.SWEDEN, R.drawable.se);
        drawableMap.put(Country.SCOTLAND, R.drawable.flag_scotland);
        drawableMap.put(Country.SRI_LANKA, R.drawable.lk);
        drawableMap.put(Country.ECUADOR, R.drawable.ec);
        drawableMap.put(Country.EQUATORIAL_GUINEA, R.drawable.gq);
        drawableMap.put(Country.ERITREA, R.drawable.er);
        drawableMap.put(Country.ESTONIA, R.drawable.ee);
        drawableMap.put(Country.ETHIOPIA, R.drawable.et);
        drawableMap.put(Country.SOUTH_AFRICA, R.drawable.za);
        drawableMap.put(Country.JAMAICA, R.drawable.jm);
        drawableMap.put(Country.JAPAN, R.drawable.jp);
        // Same R.drawable.cd as DR_CONGO above, matching the shared string value.
        drawableMap.put(Country.ZAIRE, R.drawable.cd);
        drawableMap.put(Country.PUERTO_RICO, R.drawable.pr);
        drawableMap.put(Country.JORDAN, R.drawable.jo);
        drawableMap.put(Country.FAROE_ISLANDS, R.drawable.fo);
        drawableMap.put(Country.NEW_CALEDONIA, R.drawable.nc);
        drawableMap.put(Country.VIRGIN_ISLANDS, R.drawable.vg);
        drawableMap.put(Country.GUADELOUPE, R.drawable.gp);
        drawableMap.put(Country.MONTENEGRO, R.drawable.me);

        // Structure pictures, seven entries. For example, getDrawable(StructureTypes.CLUB_CENTER)
        // returns R.drawable.stadium2 while STADIUM returns R.drawable.stadium, so the two stay
        // distinct.
        drawableMap.put(StructureTypes.STADIUM, R.drawable.stadium);
        drawableMap.put(StructureTypes.SPORTS_BASE, R.drawable.sbase);
        drawableMap.put(StructureTypes.CLUB_CENTER, R.drawable.stadium2);
        drawableMap.put(StructureTypes.TRAIN_FIELDS, R.drawable.trpol);
        drawableMap.put(StructureTypes.MEDICAL_CENTER, R.drawable.medic);
        drawableMap.put(StructureTypes.SHOP, R.drawable.magazin);
        drawableMap.put(StructureTypes.SCHOOL, R.drawable.jun);

        // TournamentNew pictures. Unlike in stringMap, LegionSupercup has its own value here
        // rather than sharing ChampionsLeague's.
        drawableMap.put(TournamentNew.ChampionsLeague, R.drawable.tournament_lc);
        drawableMap.put(TournamentNew.ContinentLeague, R.drawable.tournament_lcon);
        drawableMap.put(TournamentNew.EuropeCup, R.drawable.tournament_cl);
        drawableMap.put(TournamentNew.HopeCup, R.drawable.tournament_hope_cup);
        drawableMap.put(TournamentNew.LegionSupercup, R.drawable.tournament_legion_supercup);
        drawableMap.put(TournamentNew.WorldChampionship, R.drawable.tournament_wc);
        // WorldYouthChampionship, FederationCup and FederationTournament share
        // R.drawable.tournament_otb, just as they share one string value above.
        drawableMap.put(TournamentNew.WorldYouthChampionship, R.drawable.tournament_otb);
        drawableMap.put(TournamentNew.FederationCup, R.drawable.tournament_otb);
        drawableMap.put(TournamentNew.FederationTournament, R.drawable.tournament_otb);

        // Eight GameYear.Tournament keys that exist only in this table. getString on any of them
        // finds no entry and returns R.string.unknown.
        drawableMap.put(GameYear.Tournament.ch, R.drawable.calendar_1);
        drawableMap.put(GameYear.Tournament.uc, R.drawable.calendar_2);
        drawableMap.put(GameYear.Tournament.cp, R.drawable.calendar_3);
        drawableMap.put(GameYear.Tournament.nat, R.drawable.calendar_4);
        drawableMap.put(GameYear.Tournament.fr, R.drawable.calendar_5);
        drawableMap.put(GameYear.Tournament.scw, R.drawable.calendar_6);
        drawableMap.put(GameYear.Tournament.suc, R.drawable.calendar_7);
        // Reuses R.drawable.calendar_7, the value stored for suc on the line before. The keys
        // differ, so both entries stay.
        drawableMap.put(GameYear.Tournament.scp, R.drawable.calendar_7);

        // String keys start here, 51 in all, mixed into the same map as the enum keys. getDrawable
        // takes Object, so a caller can pass the exact text it holds and get the R.drawable value
        // stored for it. Any string not written exactly as here misses and gets
        // R.drawable.aa_unknown.
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/195.png", R.drawable.jamaica);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/187.png", R.drawable.scotland);

        // More string keys that differ only in the number before the extension. Each full string
        // is a separate key and is matched character for character, so a number alone, or the same
        // text with different letter case, finds nothing.
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/10.png", R.drawable.argentina);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/6.png", R.drawable.england);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/44.png", R.drawable.germany);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/81.png", R.drawable.colombia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/66.png", R.drawable.spain);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/122.png", R.drawable.norway);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/48.png", R.drawable.greece);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/45.png", R.drawable.netherlands);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/64.png", R.drawable.ireland);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/132.png", R.drawable.poland);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/59.png", R.drawable.israel);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/170.png", R.drawable.turkey);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/130.png", R.drawable.paraguay);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/18.png", R.drawable.belarus);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/21.png", R.drawable.bulgaria);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/135.png", R.drawable.russia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/137.png", R.drawable.romania);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/32.png", R.drawable.hungary);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/192.png", R.drawable.estonia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/1.png", R.drawable.australia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/19.png", R.drawable.belgium);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/25.png", R.drawable.brazil);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/51.png", R.drawable.denmark);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/67.png", R.drawable.italy);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/70.png", R.drawable.kazakhstan);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/79.png", R.drawable.china);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/89.png", R.drawable.latvia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/108.png", R.drawable.mexica);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/111.png", R.drawable.moldova);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/133.png", R.drawable.portugal);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/159.png", R.drawable.usa);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/172.png", R.drawable.uzbekistan);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/173.png", R.drawable.ukraine);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/179.png", R.drawable.france);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/180.png", R.drawable.croatia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/183.png", R.drawable.czech_republic);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/184.png", R.drawable.chile);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/185.png", R.drawable.switzerland);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/186.png", R.drawable.sweden);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/194.png", R.drawable.south_africa);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/80.png", R.drawable.korea);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/196.png", R.drawable.japan);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/150.png", R.drawable.serbia);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/2.png", R.drawable.austria);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/174.png", R.drawable.uruguay);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/175.png", R.drawable.wales);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/55.png", R.drawable.egypt);
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/63.png", R.drawable.iran);
        // Last put of the initializer. After this, both tables keep exactly these entries for the
        // rest of the run, because no other code in the class writes to them.
        drawableMap.put("https://www.f-legion.com/images/logo/big_country/106.png", R.drawable.morocco);
    }

    /**
     * Returns the R.string value stored for the given constant, or R.string.unknown when there is
     * none. It reads only stringMap, so drawable-only keys such as the GameYear.Tournament
     * constants fall back here. The Enum<?> parameter lets the compiler reject the String keys
     * held in drawableMap.
     */
    public static int getString(Enum<?> enums) {
        // HashMap.get does not throw on null or on a key of an unrelated type. It returns null,
        // unless a null key had been stored, and the check below turns null into the fallback.
        Integer res = stringMap.get(enums);
        if (res != null) {
            // Unboxes the stored Integer to int. It is non-null on this branch because of the
            // check just made.
            return res;
        } else {
            // Fallback on a miss. For example, a Sort constant added to the enum without a put
            // above ends up here.
            return R.string.unknown;
        }
    }

    /**
     * Returns the R.drawable value stored for the given key, or R.drawable.aa_unknown on a miss.
     * The Object parameter accepts both enum constants and the String keys above. For example,
     * getDrawable(GameType.WORLD_CUP) finds nothing, because GameType entries exist only in
     * stringMap, so it returns the fallback.
     */
    public static int getDrawable(Object enums) {
        // Same lookup as in getString, run against drawableMap only. A null or unrelated argument
        // also returns null here rather than throwing.
        Integer res = drawableMap.get(enums);
        if (res != null) {
            return res;
        } else {
            // Same value that is stored for Country.NULL, so this fallback and that country's flag
            // return one and the same int.
            return R.drawable.aa_unknown;
        }
    }
}
