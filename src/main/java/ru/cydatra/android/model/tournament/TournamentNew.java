/*
 * Lists the competitions that TournamentHelper maps onto GameType values and starting seasons.
 */
package ru.cydatra.android.model.tournament;

import java.io.Serializable;

/** Описывает типы соревнования. */
public enum TournamentNew implements Serializable{
	ChampionsLeague,
    ContinentLeague,
	EuropeCup,
    HopeCup,
	LegionSupercup,
	WorldChampionship,
	WorldYouthChampionship,
    FederationTournament,
    FederationCup
}
